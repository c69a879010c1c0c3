/*
 * Carries the two-byte result of WriteFileRequest, decoded into WriteFileResultCode by
 * WriteFileResultCodec. getResultCode returns it unchanged.
 */
package com.newland.me.protocol.storage;

import com.newland.mtype.module.common.storage.WriteFileResult.WriteFileResultCode;
import com.newland.mtypex.message.AbstractResponse;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.message.ResponseMessage;

@ResponseMessage
public class WriteFileResponse extends AbstractResponse {
    /**
     * 写入结果
     */
    @MessageField(description = "执行结果", index = 0, maxLength = 2, fixedLength = 2, codec = WriteFileResultCodec.class)
    private WriteFileResultCode resultCode;

    public WriteFileResultCode getResultCode() {
        return resultCode;
    }
}
