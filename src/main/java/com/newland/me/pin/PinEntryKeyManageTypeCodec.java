/*
 * Maps KeyManageType through EnumCodec with the same five one-byte codes as KeyManageTypeCodec,
 * 0x00 to 0x04, for the key type field of PinEntryRequest.
 */
package com.newland.me.pin;

import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtypex.codec.EnumCodec;

public class PinEntryKeyManageTypeCodec extends EnumCodec {

    public PinEntryKeyManageTypeCodec() {
        super(KeyManageType.class, new byte[][]{{0x00}, {0x01}, {0x02}, {0x03}, {0x04}});
    }
}
