/*
 * Maps StopBitType through EnumCodec to two one-byte codes, 0x00 and 0x01.
 */
package com.newland.me.pin;

import com.newland.mtype.module.common.pin.StopBitType;
import com.newland.mtypex.codec.EnumCodec;

public class StopBitTypeCodec extends EnumCodec {

	public StopBitTypeCodec() {
		super(StopBitType.class, new byte[][]{{0x00}, {0x01}});
	}
}
