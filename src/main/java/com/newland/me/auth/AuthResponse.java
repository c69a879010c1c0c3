/*
 * Holds the reply to AuthRequest: a two-byte result code that AuthResultCodec decodes into a
 * ResultCode, followed by up to 256 bytes of result data, both exposed through getters.
 */
package com.newland.me.auth;

import com.newland.me.command.codec.ByteArrayCodec;
import com.newland.mtype.module.common.security.AuthenticationResult;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 认证应答
 * 
 */
@InstructionResponse
public class AuthResponse extends AbstractResponse {

	/** 认证结果 **/
	@InstructionField(name = "认证结果", index = 0, maxLen = 2, fixedLen = 2, codec = AuthResultCodec.class)
	private AuthenticationResult.ResultCode resultCode;

	/** 认证数据 **/
	@InstructionField(name = "认证数据", index = 1, maxLen = 256, codec = ByteArrayCodec.class)
	private byte[] resultData;

	/**
	 * OBJ属性
	 * 
	 * @return resultCode
	 */
	public AuthenticationResult.ResultCode getResultCode() {
		return resultCode;
	}

	/**
	 * OBJ属性
	 * 
	 * @return resultData
	 */
	public byte[] getResultData() {
		// Returns the stored array itself, so changes made by a caller are seen by this response.
		return resultData;
	}
}
