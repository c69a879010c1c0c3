/*
 * Carries the result of SearchRecordRequest. Its only decoded field is the record content, at most
 * 1024 bytes, which getContent returns as the same array.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.ByteArrayCodec;
import com.newland.mtypex.message.AbstractResponse;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.message.ResponseMessage;

@ResponseMessage
public class SearchRecordResponse extends AbstractResponse {
    /**
     * 记录内容
     */
    @MessageField(description = "记录内容", index = 4, maxLength = 1024, codec = ByteArrayCodec.class)
    private byte[] content;

    public byte[] getContent() {
        return content;
    }
}
