/*
 * Defines the layout of a named record store for the device. It gives a fixed length for each
 * record plus the offset and length of two search fields inside a record. Every number is a fixed
 * two-byte IntCodec value. The descriptions of the search fields match the params1 and params2
 * fields of StoreRecordRequest and SearchRecordRequest, which supply the values used in those
 * slots. RecordLayoutResponse is the reply type.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.IntCodec;
import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.request.AbstractRequest;

/**
 * The command's second byte, 1, is the lowest among the storage requests shown.
 */
@Command(code = {(byte) -63, (byte) 1}, responseClass = RecordLayoutResponse.class)
public class RecordLayoutRequest extends AbstractRequest {

    /**
     * 存储记录名
     */
    @MessageField(description = "记录名", index = 0, maxLength = 12, codec =  StringCodec.class)
    private String recordName;

    /**
     * 每条记录长度
     */
    @MessageField(description = "每条记录长度", index = 1, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int recordLength;

    /**
     * 检索字段1 偏移
     */
    @MessageField(description = "检索字段 1 偏移", index = 2, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int params1Offset;

    /**
     * 检索字段1 的长度
     */
    @MessageField(description = "检索字段 1 的长度", index = 3, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int params1Length;

    /**
     * 检索字段2 偏移
     */
    @MessageField(description = "检索字段 2 偏移", index = 4, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int params2Offset;

    /**
     * 检索字段2 的长度
     */
    @MessageField(description = "检索字段 2 的长度", index = 5, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int params2Length;

    // The arguments follow wire order: name, record length, then an offset and a length for each
    // search field. They are stored as given, and nothing here checks that an offset plus its
    // length fits inside recordLength.
    public RecordLayoutRequest(String recordName, int recordLength, int params1Offset, int params1Length, int params2Offset, int params2Length) {
        this.recordName = recordName;
        this.recordLength = recordLength;
        this.params1Offset = params1Offset;
        this.params1Length = params1Length;
        this.params2Offset = params2Offset;
        this.params2Length = params2Length;
    }
}
