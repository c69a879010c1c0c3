/*
 * Holds the reply to SymmetricAuthRequest: up to 256 bytes of output data, then up to 24 bytes of
 * additional data, each returned as the stored array.
 */
package com.newland.me.auth;

import com.newland.me.command.codec.ByteArrayCodec;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 对称认证应答
 * 
 */
@InstructionResponse
public class SymmetricAuthResponse extends AbstractResponse {

	/** 认证输出数据 **/
	@InstructionField(name = "认证输出数据", index = 0, maxLen = 256, codec = ByteArrayCodec.class)
	private byte[] authData;

	/**
	 * Has no fixed length, unlike the eight-byte check value in RandomAuthResponse.
	 */
	@InstructionField(name = "附加数据", index = 1, maxLen = 24, codec = ByteArrayCodec.class)
	private byte[] additionalData;

	public byte[] getAuthData() {
		return authData;
	}

	public byte[] getAdditionalData() {
		return additionalData;
	}
}
