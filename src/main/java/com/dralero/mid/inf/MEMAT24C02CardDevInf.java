/*
 * Declares a memory card with byte-addressed read and write, open and close that return booleans,
 * and a status byte.
 */
package com.dralero.mid.inf;

public interface MEMAT24C02CardDevInf {
    public byte[] read(byte address, byte offset) throws Exception;

    public boolean write(byte offset, byte length, byte[] writeData) throws Exception;

    public boolean open() throws Exception;

    public boolean close() throws Exception;

    public byte status() throws Exception;
}
