/*
 * Holds the content returned for a raw data request. The content comes from the annotated field or
 * is set through the setter.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.mtypex.instruction.AbstractResponse;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.instruction.InstructionResponse;

@InstructionResponse
public class RawDataResponse extends AbstractResponse {
    @InstructionField(offset = 0, maxLength = 1024, usernote = "回响内容", codec = ByteArrayCodec.class)
    private byte[] requestContent;

    public RawDataResponse() {
    }

    public void setRequestContent(byte[] requestContent) {
        // Stores the given reference as is; passing null clears the content.
        this.requestContent = requestContent;
    }

    public byte[] getRequestContent() {
        return requestContent;
    }
}
