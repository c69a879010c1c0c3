/*
 * Encodes EmvDataType as a single byte using the codes 0x01 and 0x02, for EmvDataTypeOperation's
 * fixed one-byte mode field.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvDataType;
import com.newland.mtypex.codec.EnumCodec;

public class EmvDataTypeCodec extends EnumCodec {

    public EmvDataTypeCodec() {
        super(EmvDataType.class, new byte[][]{{0x01}, {0x02}});
    }

}
