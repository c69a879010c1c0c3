/*
 * Sends a named record store one block of content bytes to save. The name comes first, limited to
 * 12, and the content follows, limited to 1024. Unlike StoreRecordRequest, it carries no record
 * number and no search fields. SaveRecordResponse is the reply type.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.ByteArrayCodec;
import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.request.AbstractRequest;

@Command(code = {(byte) -63, (byte) 3}, responseClass = SaveRecordResponse.class)
public class SaveRecordRequest extends AbstractRequest {

    @MessageField(description = "记录名", index = 0, maxLength = 12, codec = StringCodec.class)
    private String recordName;

    // The content array is stored as passed, without a copy, so later changes by the caller show
    // up in the request.
    @MessageField(description = "记录内容", index = 1, maxLength = 1024, codec =  ByteArrayCodec.class)
    private byte[] content;

    public SaveRecordRequest(String recordName, byte[] content) {
        this.recordName = recordName;
        this.content = content;
    }
}
