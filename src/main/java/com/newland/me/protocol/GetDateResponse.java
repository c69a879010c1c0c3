/*
 * Holds the clock value the device returns for the read-clock request, as a Date.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.DateCodec;
import com.newland.mtypex.instruction.AbstractResponse;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.instruction.InstructionResponse;

import java.util.Date;

/**
 * 读取时钟响应
 */
@InstructionResponse
public class GetDateResponse extends AbstractResponse {

    /**
     * DateCodec fills this from a fixed 14-byte field; the class does no parsing of its own.
     */
    @InstructionField(offset = 0, maxLength = 14, length = 14, usernote = "时间", codec = DateCodec.class)
    private Date deviceDate;

    /**
     * 从POS机传回的时钟
     *
     * @return 时钟
     */
    public Date getDeviceDate() {
        return deviceDate;
    }

}
