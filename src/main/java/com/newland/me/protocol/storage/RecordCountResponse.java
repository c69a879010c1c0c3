/*
 * Carries the reply to RecordCountRequest, which is a single count in a fixed four-byte slot. The
 * count is decoded with RecordCountCodec rather than Int32Codec, and getRecordCount returns it
 * unchanged.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.RecordCountCodec;
import com.newland.mtypex.message.AbstractResponse;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.message.ResponseMessage;

/**
 * 获得记录数
 */
@ResponseMessage
public class RecordCountResponse extends AbstractResponse {

    /**
     * 记录数
     */
    @MessageField(description = "记录数", index = 0, maxLength = 4, fixedLength = 4, codec = RecordCountCodec.class)
    private int recordCount;

    public int getRecordCount() {
        return recordCount;
    }
}
