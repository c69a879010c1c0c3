/*
 * Maps TransResultCode through EnumCodec to the one-byte codes 0x00 and 0x01, for the result field
 * of TransparentDataResponse.
 */
package com.newland.me.pin;

import com.newland.mtype.module.common.externalPin.TransResultCode;
import com.newland.mtypex.codec.EnumCodec;

public class TransResultCodeCodec extends EnumCodec {
    public TransResultCodeCodec() {
        super(TransResultCode.class,new byte[][] {{0x00},{0x01}});
    }
}
