/*
 * Declares a contact IC card device: open it, reset the card, exchange command bytes, read status,
 * halt and close.
 */
package com.dralero.mid.inf;

public interface ICCard2DevInf {

    byte[] send(byte[] cmds) throws Exception;

    void halt() throws Exception;

    byte[] cardReset() throws Exception;

    void setTimeout(int m);

    void open() throws Exception;

    void close() throws Exception;

    byte status() throws Exception;
}
