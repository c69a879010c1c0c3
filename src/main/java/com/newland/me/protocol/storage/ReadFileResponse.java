/*
 * Holds the device's answer to ReadFileRequest. The fields are filled by the message framework in
 * index order: a two-byte result code, a four-byte file length, then the content bytes. The
 * getters only return what was decoded.
 */
package com.newland.me.protocol.storage;

import com.newland.me.protocol.codec.ByteArrayCodec;
import com.newland.me.protocol.codec.Int32Codec;
import com.newland.mtype.module.common.storage.ReadFileResult.ReadFileResultCode;
import com.newland.mtypex.message.AbstractResponse;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.message.ResponseMessage;

@ResponseMessage
public class ReadFileResponse extends AbstractResponse {
    /**
     * 读取结果
     */
    @MessageField(description = "执行结果", index = 0, maxLength = 2, fixedLength = 2, codec = ReadFileResultCodec.class)
    private ReadFileResultCode resultCode;

    /**
     * Decoded with Int32Codec from a fixed four-byte slot that follows the two-byte result code.
     */
    @MessageField(description = "文件长度", index = 1, maxLength = 4, fixedLength = 4, codec = Int32Codec.class)
    private int fileLength;

    /**
     * This is the only field without a fixed length, and its maxLength is 1024.
     */
    @MessageField(description = "文件内容", index = 2, maxLength = 1024, codec = ByteArrayCodec.class)
    private byte[] fileContent;

    public ReadFileResultCode getResultCode() {
        return resultCode;
    }

    public int getFileLength() {
        return fileLength;
    }

    public byte[] getFileContent() {
        return fileContent;
    }
}
