/*
 * Declares Mifare card operations on top of RFIDDevInf: key authentication, block read and write,
 * value block creation, increase and decrease, and block transfer and restore, each returning raw
 * response bytes.
 */
package com.dralero.mid.inf;

public interface MifareDevInf extends RFIDDevInf {
    /**
     * int constants for the key type, while auth takes its authtype as an int.
     */
    public static final int TYPE_KEYA = 0;
    public static final int TYPE_KEYB = 1;
    /**
     * Modify types run from 0 to 3, and no method in this interface takes one as a parameter.
     */
    public static final int MODIFY_TYPE_WRITE = 0;
    public static final int MODIFY_TYPE_MAKEVALUE = 1;
    public static final int MODIFY_TYPE_ADDVALUE = 2;
    public static final int MODIFY_TYPE_REDUCEVALUE = 3;

    /**
     * The block is a signed byte, so block numbers above 127 need masking on the implementation
     * side.
     */
    byte[] auth(int authtype, byte block, byte[] password, byte[] snr) throws Exception;

    byte[] readBlock(byte block) throws Exception;

    byte[] writeBlock(byte block, byte[] data) throws Exception;

    byte[] addValue(byte block, byte[] snr) throws Exception;

    byte[] makeValueBlock(byte block, byte[] snr) throws Exception;

    byte[] reduceValue(byte block, byte[] snr) throws Exception;

    byte[] delivery(byte block) throws Exception;

    byte[] recovery(byte block) throws Exception;
}
