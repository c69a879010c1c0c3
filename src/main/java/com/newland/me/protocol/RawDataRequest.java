/*
 * Sends any caller-chosen bytes, up to 1024, under command 0x1D 0x0a and expects a
 * RawDataResponse.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.request.AbstractRequest;

@InstructionCommand(sendCmd={0x1D,0x0a},responseClass=RawDataResponse.class)
public class RawDataRequest extends AbstractRequest {

    @InstructionField(offset = 0, maxLength = 1024, usernote = "请求的任意内容", codec = ByteArrayCodec.class)
    private byte[] requestContent;

    public RawDataRequest(byte[] params) {
        // Keeps the caller's array reference rather than a copy.
        this.requestContent = params;
    }

}
