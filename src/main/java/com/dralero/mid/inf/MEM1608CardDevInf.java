/*
 * Declares a memory card with address-based read and write, password checks, a password error
 * counter read, access rights read, reset and status. open, close, reset, write and verifyPsw
 * report success as a boolean.
 */
package com.dralero.mid.inf;

public interface MEM1608CardDevInf {
    /**
     * startAddress and length are signed Java bytes, so values above 127 arrive negative unless
     * the implementation masks them with 0xFF.
     */
    public byte[] read(byte startAddress, byte length, short readMode) throws Exception;

    public boolean write(byte startAddress, byte length, byte[] writeOrValueData) throws Exception;

    public boolean verifyPsw(byte keyMode, byte AddrBlock, byte[] password) throws Exception;

    public byte[] readPswErrorCounter(byte SectorBlock, byte AddrBlock) throws Exception;

    public byte status() throws Exception;

    public boolean reset() throws Exception;

    public byte[] readAccessAuthority() throws Exception;

    public boolean open() throws Exception;

    public boolean close() throws Exception;
}
