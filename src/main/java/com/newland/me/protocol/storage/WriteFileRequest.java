/*
 * Writes bytes into a named file, starting at a four-byte offset. The name is limited to 12 and
 * the content to 1024. It mirrors ReadFileRequest, except that it sends the content in place of a
 * requested length. WriteFileResponse is the reply type.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.ByteArrayCodec;
import com.newland.me.protocol.codec.Int32Codec;
import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.request.AbstractRequest;

@Command(code = {(byte) -63, (byte) 7}, responseClass = WriteFileResponse.class)
public class WriteFileRequest extends AbstractRequest {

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
     * 文件内容
     */
    @MessageField(description = "文件内容", index = 2, maxLength = 1024, codec = ByteArrayCodec.class)
    private byte[] content;

    // Stores the values as given; to write more than 1024 bytes, a caller must send several
    // requests with increasing offsets.
    public WriteFileRequest(String fileName, int offset, byte[] content) {
        this.fileName = fileName;
        this.offset = offset;
        this.content = content;
    }
}
