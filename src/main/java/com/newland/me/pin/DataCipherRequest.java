/*
 * Builds the request for command code 0x1a/19, which carries a one-byte key index, a cipher mode,
 * up to 1024 bytes of data, an optional key ciphertext of up to 24 bytes, a fixed 8-byte CBC
 * initial value and a one-byte main key index. The device's reply is decoded as
 * DataCipherResponse.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtype.module.common.pin.EncryptType;
import com.newland.mtype.module.common.pin.WorkingKey;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandField;

@CommandEntity(code = {0x1a, 19}, responseClass = DataCipherResponse.class)
public class DataCipherRequest extends AbstractCommand {
    @CommandField(name = "密钥索引", index = 0, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int keyIndex;

    @CommandField(name = "解密模式", index = 1, maxLength = 1, minLength = 1, codec = EncryptTypeCodec.class)
    private EncryptType decryptType;

    @CommandField(name = "待加密/验密数据", index = 2, maxLength = 1024, codec = ByteArrayCodec.class)
    private byte[] input;

    @CommandField(name = "(加密密钥)密文", index = 3, maxLength = 24, codec = ByteArrayCodec.class)
    private byte[] wk;

    @CommandField(name = "CBC的初始值", index = 4, maxLength = 8, minLength = 8, codec = ByteArrayCodec.class)
    private byte[] cbcInit;

    @CommandField(name = "主密钥索引", index = 5, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int mainkeyIndex;

    // Both branches take the key index from workingKey, and only the key ciphertext differs. When
    // isUsingOutWK is false, wk is sent as an empty array rather than left null, which stays
    // within its 24-byte maximum.
    public DataCipherRequest(WorkingKey workingKey, EncryptType decrptType, byte[] input, byte[] cbcInit, int mainkeyIndex) {
        this.decryptType = decrptType;
        if (workingKey.isUsingOutWK()) {
            this.keyIndex = workingKey.getIndex();
            this.wk = workingKey.getWk();
        } else {
            this.keyIndex = workingKey.getIndex();
            this.wk = new byte[0];
        }
        this.input = input;
        // cbcInit is stored as given, and its annotation sets both bounds to 8, so the field is a
        // fixed 8-byte value.
        this.cbcInit = cbcInit;
        this.mainkeyIndex = mainkeyIndex;
    }

}
