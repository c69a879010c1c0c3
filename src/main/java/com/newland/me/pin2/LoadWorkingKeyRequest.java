/*
 * Builds the request sent as instruction code 0x1a 0x05, answered by LoadWorkingKeyResponse. Five
 * fields indexed 0 to 4 carry the key type, the main and working key indexes, the key bytes and a
 * check value, all set once in the constructor.
 */
package com.newland.me.pin2;

import com.newland.me.instruction.codec.ByteArrayCodec;
import com.newland.me.instruction.codec.IntCodec2;
import com.newland.me.instruction.codec.WorkingKeyTypeCodec;
import com.newland.mtype.module.common.pin.WorkingKeyType;
import com.newland.mtypex.command.InstructionCommand;
import com.newland.mtypex.command.InstructionField;
import com.newland.mtypex.request.AbstractInstructionRequest;

@InstructionCommand(code = { 0x1a, 0x05 }, response = LoadWorkingKeyResponse.class)
public class LoadWorkingKeyRequest extends AbstractInstructionRequest {

    @InstructionField(name = "密钥类型", index = 0, maxLen = 1, minLen = 1, codec = WorkingKeyTypeCodec.class)
    private WorkingKeyType type;

    // Each index is one byte wide, since minLen and maxLen are both 1, and is encoded through
    // IntCodec2.
    @InstructionField(name = "主密钥索引", index = 1, maxLen = 1, minLen = 1, codec = IntCodec2.class)
    private int mainKeyIndex;

    @InstructionField(name = "工作密钥索引", index = 2, maxLen = 1, minLen = 1, codec = IntCodec2.class)
    private int workingKeyIndex;

    // Key bytes have no minLen and at most 24 bytes, while checkValue below allows up to 8.
    @InstructionField(name = "密钥", index = 3, maxLen = 24, codec = ByteArrayCodec.class)
    private byte[] data;

    @InstructionField(name = "校验值", index = 4, maxLen = 8, codec = ByteArrayCodec.class)
    private byte[] checkValue;

    public LoadWorkingKeyRequest(WorkingKeyType type, int mainKeyIndex, int workingKeyIndex, byte[] data,
                                 byte[] checkValue) {
        // data and checkValue are kept by reference, not copied.
        super();
        this.type = type;
        this.mainKeyIndex = mainKeyIndex;
        this.workingKeyIndex = workingKeyIndex;
        this.data = data;
        this.checkValue = checkValue;
    }
}
