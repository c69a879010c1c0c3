/*
 * Declares a PSAM card slot: open it, reset the card, set the ETU, exchange command bytes, and
 * close it.
 */
package com.dralero.mid.inf;

public interface PSAMDevinf {

    byte[] cardReset()
            throws Exception;

    byte[] send(byte[] paramArrayOfByte)
            throws Exception;

    void setETU(byte paramByte)
            throws Exception;

    void open()
            throws Exception;

    void close()
            throws Exception;
}
