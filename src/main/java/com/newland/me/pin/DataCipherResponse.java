/*
 * Holds the decoded reply to DataCipherRequest: a one-byte key index, a two-byte answer code read
 * as an int, and up to 1024 bytes of result data, each returned by a plain getter.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.IntCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class DataCipherResponse extends CommandResponse {

    /**
     * 密钥索引
     */
    @CommandField(name = "主密钥索引", index = 0, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int keyIndex;

    /**
     * 应答码
     */
    @CommandField(name = "应答码", index = 1, maxLength = 2, minLength = 2, codec = IntCodec.class)
    private int answerCode;

    /**
     * 加密后的密码
     */
    @CommandField(name = "加密后的密码", index = 2, maxLength = 1024, codec = ByteArrayCodec.class)
    private byte[] encryptedPassword;


    public int getKeyIndex() {
        return keyIndex;
    }

    /**
     * Returns the int that IntCodec reads from the fixed two-byte field, whereas
     * MainKeyLoadResponse and WorkingKeyLoadResponse read their answer codes as Strings.
     */
    public int getAnswerCode() {
        return answerCode;
    }

    /**
     * @return the encryptedPassword
     */
    public byte[] getEncryptedPassword() {
        return encryptedPassword;
    }
}
