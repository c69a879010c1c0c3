/*
 * Declares the same seven card operations as ICCard2DevInf; every method throws Exception except
 * setTimeout.
 */
package com.dralero.mid.inf;

public interface ICCardDevInf {
    public void setTimeout(int timeout);

    public void open()throws Exception;

    public byte status() throws Exception;

    public byte[] cardReset() throws Exception;

    public byte[] send(byte[] data) throws Exception;

    public void halt()throws Exception;

    public void close()throws Exception;
}
