/*
 * Holds the reply to RandomAuthRequest: a two-byte result code decoded by CheckResultCodec, up to
 * 256 bytes of result data, and a fixed eight-byte check value, each with a getter.
 */
package com.newland.me.auth;

import com.newland.me.command.codec.ByteArrayCodec;
import com.newland.mtype.module.common.security.AuthenticationResult;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 随机数认证应答
 * 
 */
@InstructionResponse
public class RandomAuthResponse extends AbstractResponse {

	/** 认证结果 **/
	@InstructionField(name = "认证结果", index = 0, maxLen = 2, fixedLen = 2, codec = CheckResultCodec.class)
	private AuthenticationResult.ResultCode resultCode;

	/** 认证数据 **/
	@InstructionField(name = "认证数据", index = 1, maxLen = 256, codec = ByteArrayCodec.class)
	private byte[] resultData;

	/**
	 * Declared with index 2 and fixedLen 8, following the variable-length result data.
	 */
	@InstructionField(name = "checkValue", index = 2, maxLen = 8, fixedLen = 8, codec = ByteArrayCodec.class)
	private byte[] checkValue;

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
		return resultData;
	}

	/**
	 * Returns the stored array itself rather than a copy.
	 */
	public byte[] getCheckValue() {
		return checkValue;
	}
}
