/*
 * Builds an EnumCodec for WriteFileResultCode from five two-byte codes; its first two rows match
 * ReadFileResultCodec, and the remaining three differ.
 */
package com.newland.me.protocol.storage;

import com.newland.mtype.module.common.storage.WriteFileResult.WriteFileResultCode;
import com.newland.mtypex.codec.EnumCodec;

public class WriteFileResultCodec extends EnumCodec {
    public WriteFileResultCodec() {
        super(WriteFileResultCode.class, new byte[][]{
                new byte[]{(byte) 0x30, (byte) 0x30},
                new byte[]{(byte) 0x30, (byte) 0x32},
                new byte[]{(byte) 0x30, (byte) 0x33},
                new byte[]{(byte) 0x30, (byte) 0x34},
                new byte[]{(byte) 0x30, (byte) 0x35}
        });
    }
}
