/*
 * Builds the request that asks the device for a slice of a named file: the file name, the start
 * offset and how many bytes to read. The constructor only stores the three values. The
 * MessageField annotations set each field's order by index, its codec and its length limit. The
 * Command annotation names ReadFileResponse as the reply type.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.Int32Codec;
import com.newland.me.protocol.codec.IntCodec;
import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.request.AbstractRequest;

/**
 * The two-byte command code sets this request apart from the other storage commands, which share
 * the first byte and differ in the second.
 */
@Command(code = {(byte) -63, (byte) 8}, responseClass = ReadFileResponse.class)
public class ReadFileRequest extends AbstractRequest {
    /**
     * 文件名
     */
    @MessageField(description = "文件名", index = 0, maxLength = 12, codec = StringCodec.class)
    private String fileName;

    /**
     * 偏移量
     */
    @MessageField(description = "偏移量", index = 1, maxLength = 4, fixedLength = 4, codec = Int32Codec.class)
    private int offset;

    /**
     * 数据长度
     */
    @MessageField(description = "数据长度", index = 2, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int dataLength;

    // Values are stored as given, with no check against the 12-length name limit or for a negative
    // offset or length.
    public ReadFileRequest(String fileName, int offset, int dataLength) {
        this.fileName = fileName;
        this.offset = offset;
        this.dataLength = dataLength;
    }
}
