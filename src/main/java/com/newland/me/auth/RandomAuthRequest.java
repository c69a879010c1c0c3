/*
 * Builds the request for command code f1 05, answered by RandomAuthResponse, from an auth mode
 * byte and three single-byte integer fields.
 */
package com.newland.me.auth;

import com.newland.me.command.codec.ByteCodec;
import com.newland.me.command.codec.IntCodec2;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionRequest;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 系统认证-随机数认证 请求参数
 *
 */
@InstructionRequest(commandCode= { (byte) 0xf1, 0x05 },responseClass= RandomAuthResponse.class)
public class RandomAuthRequest extends AbstractRequest {
	/** 认证类型，默认 2 **/
	@InstructionField(name = "认证模式", index = 0, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte authType = 2;

	// The public key index, the requested random length and the master key index each occupy one
	// byte through IntCodec2.
	@InstructionField(name = "公钥索引", index = 1, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int pubKeyIndex;

	@InstructionField(name = "生成的随机数长度", index = 2, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int randomLength;

	@InstructionField(name = "主密钥索引", index = 3, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int mainKeyIndex;;

	// Every argument is assigned, so the initial value 2 of authType is replaced by whatever byte
	// the caller passes.
	public RandomAuthRequest(byte authType, int pubKeyIndex, int randomLength, int mainKeyIndex) {
		super();
		this.authType = authType;
		this.pubKeyIndex = pubKeyIndex;
		this.randomLength = randomLength;
		this.mainKeyIndex = mainKeyIndex;
	}
}
