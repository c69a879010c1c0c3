/*
 * Wraps the caller's parameter bytes into the write-parameter instruction as one field of up to
 * 1024 bytes.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 写参数
 */
@InstructionCommand(sendCmd = {0x1D, 0x06}, responseClass = ParamsDataResponse.class)
public class ParamsDataRequest extends AbstractRequest {
    @InstructionField(offset = 0, maxLength = 1024, usernote = "参数数据", codec = ByteArrayCodec.class)
    private byte[] Params;

    public ParamsDataRequest(byte[] params) {
        // Keeps the caller's array reference, so later changes to that array alter what is sent.
        this.Params = params;
    }

}
