/*
 * Gives EnumCodec the EncryptType enum and a table of twelve one-byte codes in three runs, 0x01 to
 * 0x04, 0x11 to 0x14 and 0x21 to 0x24, for the mode field of DataCipherRequest.
 */
package com.newland.me.pin;

import com.newland.mtype.module.common.pin.EncryptType;
import com.newland.mtypex.codec.EnumCodec;

public class EncryptTypeCodec extends EnumCodec {
    public EncryptTypeCodec() {
        super(EncryptType.class, new byte[][]{
                {0x01},
                {0x02},
                {0x03},
                {0x04},
                {0x11},
                {0x12},
                {0x13},
                {0x14},
                {0x21},
                {0x22},
                {0x23},
                {0x24}});
    }
}
