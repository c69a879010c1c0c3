/*
 * Carries the one-byte StorageResult for StoreRecordRequest, decoded by the same
 * StorageResultCodec that SaveRecordResponse uses. getResult returns it unchanged.
 */
package com.newland.me.protocol.storage;

import com.newland.mtype.module.common.storage.StorageResult;
import com.newland.mtypex.message.AbstractResponse;
import com.newland.mtypex.message.MessageField;
import com.newland.mtypex.message.ResponseMessage;

@ResponseMessage
public class StoreRecordResponse extends AbstractResponse {

    /**
     * 写入结果
     */
    @MessageField(description = "执行结果", index = 0, maxLength = 1, fixedLength = 1, codec = StorageResultCodec.class)
    private StorageResult result;

    public StorageResult getResult() {
        return result;
    }
}
