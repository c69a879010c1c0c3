/*
 * Encodes EmvWorkingMode as one byte drawn from the codes 0x00, 0x01 and 0x02, for every 标识 field
 * in these EMV commands.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.codec.EnumCodec;

public class EmvWorkingModeCodec extends EnumCodec {

	public EmvWorkingModeCodec() {
		super(EmvWorkingMode.class, new byte[][] { { 0x00 }, { 0x01 },{ 0x02 } });
	}

}
