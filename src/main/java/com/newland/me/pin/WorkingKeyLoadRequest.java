/*
 * Loads a working key with command code 0x1a/21, sending a one-byte key type, a main key index, a
 * working key index and up to 24 bytes of key data. The constructor stores all four unchanged, and
 * the reply is a WorkingKeyLoadResponse.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtype.module.common.pin.WorkingKeyType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandField;

@CommandEntity(code = {0x1a, 21}, responseClass = WorkingKeyLoadResponse.class)
public class WorkingKeyLoadRequest extends AbstractCommand {
    @CommandField(name = "密钥类型", index = 0, maxLength = 1, minLength = 1, codec = WorkingKeyTypeCodec.class)
    private WorkingKeyType type;

    @CommandField(name = "主密钥索引", index = 1, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int mainKeyIndex;

    @CommandField(name = "工作密钥索引", index = 2, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int workingKeyIndex;
    // The key data varies in length up to 24 bytes, and the constructor neither checks nor copies
    // it.
    @CommandField(name = "密钥", index = 3, maxLength = 24, codec = ByteArrayCodec.class)
    private byte[] data;

    public WorkingKeyLoadRequest(WorkingKeyType type, int mainKeyIndex, int workingKeyIndex, byte[] data) {
        this.type = type;
        this.mainKeyIndex = mainKeyIndex;
        this.workingKeyIndex = workingKeyIndex;
        this.data = data;
    }

}
