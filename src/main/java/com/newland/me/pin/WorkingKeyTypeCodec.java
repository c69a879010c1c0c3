/*
 * Maps WorkingKeyType through EnumCodec to the one-byte codes 0x01, 0x02 and 0x03, for the key
 * type field of WorkingKeyLoadRequest.
 */
package com.newland.me.pin;

import com.newland.mtype.module.common.pin.WorkingKeyType;
import com.newland.mtypex.codec.EnumCodec;

public class WorkingKeyTypeCodec extends EnumCodec {

    public WorkingKeyTypeCodec() {
        super(WorkingKeyType.class, new byte[][]{{0x01}, {0x02}, {0x03}});
    }
}
