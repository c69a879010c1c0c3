/*
 * Holds the reply to the power-on command: the ATR bytes.
 */
package com.newland.me.iccard;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see IccPowerOnRequest
 *
 */
@ResponseDefinition
public class IccPowerOnResponse extends AbstractCommandResponse {

	/**
	 * Variable length, up to 200 bytes, decoded by ByteArrayCodec.
	 */
	@CommandField(
			name = "ATR",
			index = 0,
			maxLength = 200,
			codec = ByteArrayCodec.class
	)
	private byte[] atr;

	public byte[] getAtr() {
		return atr;
	}

}
