/*
 * Wraps a Date into the set-clock instruction, which DateCodec encodes into a fixed 14-byte field.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.DateCodec;
import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.request.AbstractRequest;

import java.util.Date;

/**
 * 设置设备时钟请求
 */
@InstructionCommand(sendCmd={0x1D,0x04},responseClass=SetDateResponse.class)
public class SetDateRequest extends AbstractRequest {

    @InstructionField(offset = 0, maxLength = 14, length = 14, usernote = "时间", codec = DateCodec.class)
    private Date deviceDate;

    /**
     * 构造方法
     *
     * @param deviceDate 时钟
     */
    public SetDateRequest(Date deviceDate) {
        // Keeps the given Date reference, so changing that Date before the request is sent changes
        // the time that is encoded.
        this.deviceDate = deviceDate;
    }

}
