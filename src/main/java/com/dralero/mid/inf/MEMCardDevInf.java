/*
 * Declares a memory card with ATR, protect and security data reads, key check and change, and
 * reads and writes of one byte at a time at a byte address.
 */
package com.dralero.mid.inf;

public interface MEMCardDevInf {
    public void open() throws Exception;

    public byte status() throws Exception;

    public boolean reset() throws Exception;

    public byte[] readAtrData() throws Exception;

    public boolean verify(byte keyType, byte[] key) throws Exception;

    public boolean changePassword(byte[] newKey) throws Exception;

    public byte[] readProtectData() throws Exception;

    /**
     * Writes a single byte into the protection area at a byte address, as opposed to write, which
     * targets the main data area.
     */
    public boolean writeProtectData(byte systemMemoryLocationAddress, byte data) throws Exception;

    public byte[] read(byte startAddress, byte length) throws Exception;

    public boolean write(byte startAddress, byte data) throws Exception;

    public byte[] readSecurityData() throws Exception;

    public void close() throws Exception;
}
