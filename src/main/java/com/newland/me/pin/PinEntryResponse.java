/*
 * Holds the normal reply to PinEntryRequest: a one-byte returned function key, the one-byte length
 * of the encrypted PIN, and an encrypted PIN block annotated as exactly 8 bytes.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class PinEntryResponse extends CommandResponse {
    /**
     * 返回的功能键
     */
    @CommandField(name = "返回的功能键", index = 0, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int returnKey;

    /**
     * 加密后的密码长度
     */
    @CommandField(name = "加密后的密码长度", index = 1, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int cypherLength;

    /**
     * 加密后的PIN BLOCK
     */
    @CommandField(name = "加密后的PIN BLOCK", index = 2, maxLength = 8, minLength = 8, codec = ByteArrayCodec.class)
    private byte[] encryptPinBlock;

    /**
     * Returns the length read from its own one-byte field, while the PIN block field stays a fixed
     * 8 bytes whatever this value is.
     */
    public int getCypherLength() {
        return cypherLength;
    }

    public int getReturnKey() {
        return returnKey;
    }

    public byte[] getEncryptPinBlock() {
        return encryptPinBlock;
    }
}
