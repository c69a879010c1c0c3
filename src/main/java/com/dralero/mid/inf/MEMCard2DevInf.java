/*
 * Declares a memory card with password change and check, reset, status, and reads, writes and
 * erases addressed by offset.
 */
package com.dralero.mid.inf;

public interface MEMCard2DevInf {
    public void open() throws Exception;

    public void close() throws Exception;

    public byte status() throws Exception;

    public boolean reset() throws Exception;

    public boolean changePassword(byte[] password) throws Exception;

    public boolean verifyPassword(byte[] password) throws Exception;

    /**
     * offset and length are shorts, which allows addresses above 255, unlike the byte-addressed
     * memory card interfaces.
     */
    public byte[] read(short offset, short length) throws Exception;

    public boolean write(short offset, byte[] data) throws Exception;

    public boolean eraseData(short offset, short length) throws Exception;
}
