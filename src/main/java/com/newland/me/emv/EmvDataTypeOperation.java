/*
 * Builds the 0x1C 0x09 command that asks for EMV data of a given EmvDataType under a given working
 * mode. Both values travel as one-byte fields, data type first, and the reply arrives as
 * EmvDataResponse.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvDataType;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

/**
 * Emv数据操作申请
 */
@CommandEntity(code = { 0x1C, 0x09 }, responseClass = EmvDataResponse.class)
public class EmvDataTypeOperation extends AbstractCommand{

    /**
     * 模式
     */
    @PacketField(name = "模式", index = 0, maxLen = 1, fixedLen = 1, codec = EmvDataTypeCodec.class)
    private EmvDataType mode;

    //标识
    @PacketField(name = "标识", index = 1, maxLen = 1, fixedLen = 1, codec = EmvWorkingModeCodec.class)
    private EmvWorkingMode workingMode;

    // Stores both enum values without checks; their byte codes come from EmvDataTypeCodec and
    // EmvWorkingModeCodec.
    public EmvDataTypeOperation(EmvDataType mode, EmvWorkingMode workingMode)
    {
        this.mode = mode;
        this.workingMode = workingMode;
    }

}
