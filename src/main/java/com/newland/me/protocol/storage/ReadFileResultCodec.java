/*
 * Builds an EnumCodec for ReadFileResultCode from a table of five two-byte codes, one per row;
 * EnumCodec decides how each row pairs with a constant.
 */
package com.newland.me.protocol.storage;

import com.newland.mtype.module.common.storage.ReadFileResult.ReadFileResultCode;
import com.newland.mtypex.codec.EnumCodec;

public class ReadFileResultCodec extends EnumCodec {
    public ReadFileResultCodec() {
        super(ReadFileResultCode.class, new byte[][]{
                new byte[]{(byte) 0x30, (byte) 0x30},
                new byte[]{(byte) 0x30, (byte) 0x32},
                new byte[]{(byte) 0x30, (byte) 0x35},
                new byte[]{(byte) 0x30, (byte) 0x36},
                new byte[]{(byte) 0x30, (byte) 0x37}
        });
    }
}
