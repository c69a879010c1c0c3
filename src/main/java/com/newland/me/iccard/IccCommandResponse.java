/*
 * Holds the card's answer to a data command as raw bytes.
 */
package com.newland.me.iccard;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see IccCommandRequest
 *
 */
@ResponseDefinition 
public class IccCommandResponse extends AbstractCommandResponse {
	
	/**
	 * Variable length, up to 1024 bytes, decoded by ByteArrayCodec.
	 */
	@CommandField(
			name = "应答数据",
			index = 0,
			maxLength = 1024,
			codec = ByteArrayCodec.class
	)
	private byte[] response;

	public byte[] getResponse() {
		return response;
	}
	
}
