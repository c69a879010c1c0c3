/*
 * Writes one record into a named store. It carries the store name, a four-byte record number, two
 * search strings of up to 32 each, and up to 1024 bytes of content. The field order by index, 0 to
 * 4, sets the wire layout. The first four fields match SearchRecordRequest, so the same record
 * number and search values can later find this record. StoreRecordResponse is the reply type.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.ByteArrayCodec;
import com.newland.me.protocol.codec.Int32Codec;
import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.request.AbstractRequest;

/**
 * Second command byte 4, next to save (3) and search (5).
 */
@Command(code = {(byte) -63, (byte) 4}, responseClass = StoreRecordResponse.class)
public class StoreRecordRequest extends AbstractRequest {

    //记录名
    @MessageField(description = "记录名", index = 0, maxLength = 12, codec =  StringCodec.class)
    private String recordName;

    //记录号
    @MessageField(description = "记录号", index = 1, maxLength = 4, fixedLength = 4, codec = Int32Codec.class)
    private int recordNo;

    //检索字段1
    @MessageField(description = "检索字段1", index = 2, maxLength = 32, codec =  StringCodec.class)
    private String params1;

    //检索字段2
    @MessageField(description = "检索字段2", index = 3, maxLength = 32, codec = StringCodec.class)
    private String params2;

    // The last and longest field; maxLength 1024 limits it, as it does the file and save payloads.
    @MessageField(description = "记录内容", index = 4, maxLength = 1024, codec =  ByteArrayCodec.class)
    private byte[] content;

    // Stores the references as given, so the content array is not copied, and nothing checks the
    // lengths of the search strings against 32.
    public StoreRecordRequest(String recordName, int recordNo, String params1, String params2, byte[] content) {
        this.recordName = recordName;
        this.recordNo = recordNo;
        this.params1 = params1;
        this.params2 = params2;
        this.content = content;
    }
}
