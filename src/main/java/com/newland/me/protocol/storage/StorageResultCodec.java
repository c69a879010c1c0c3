/*
 * Builds the EnumCodec for StorageResult from three one-byte codes. Both SaveRecordResponse and
 * StoreRecordResponse use it to decode their one-byte result.
 */
package com.newland.me.protocol.storage;

import com.newland.mtype.module.common.storage.StorageResult;
import com.newland.mtypex.codec.EnumCodec;

public class StorageResultCodec extends EnumCodec {

    public StorageResultCodec() {
        super(StorageResult.class, new byte[][]{
                new byte[]{(byte) 0}
                , // 0x00
                new byte[]{(byte) 1}
                , // 0x01
                new byte[]{(byte) 2}
                // 0x02
        });
    }
}
