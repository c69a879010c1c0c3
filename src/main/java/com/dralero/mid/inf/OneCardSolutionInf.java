/*
 * Declares a typed channel: open it by type, send bytes and get a reply, receive on its own, and
 * close it.
 */
package com.dralero.mid.inf;

public interface OneCardSolutionInf {
    byte[] send(byte[] data) throws Exception;

    void open(int type) throws Exception;

    byte[] receive() throws Exception;

    void close() throws Exception;

    void setTimeout(int m);
}
