/*
 * Builds the request for command code f1 03, answered by SymmetricAuthResponse, carrying a
 * one-byte mode and up to 256 bytes of auth data.
 */
package com.newland.me.auth;

import com.newland.me.command.codec.ByteArrayCodec;
import com.newland.me.command.codec.ByteCodec;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.module.common.security.CertifiedModel;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionRequest;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 系统认证-对称认证 请求参数
 *
 */
@InstructionRequest(commandCode= { (byte) 0xf1, 0x03 },responseClass= SymmetricAuthResponse.class)
public class SymmetricAuthRequest extends AbstractRequest {
	// 对称认证
	private static final byte AUTH_TYPE_SYMMETRIC = 0x01;


	/** 认证类型 1-对称认证 **/
	@InstructionField(name = "认证模式", index = 0, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte authType;

	/** 认证数据 **/
	@InstructionField(name = "认证数据", index = 1, maxLen = 256, codec = ByteArrayCodec.class)
	private byte[] authData;
	
	public SymmetricAuthRequest(CertifiedModel authenticationModel, byte[] authData) {
		super();
		// Only SYMMETRIC is accepted and becomes 0x01; ASYMMETRIC and any other constant throw
		// DeviceInvokeException, and a null model throws NullPointerException at the switch.
		switch (authenticationModel) {
		case SYMMETRIC:
			this.authType = AUTH_TYPE_SYMMETRIC;
			break;
		case ASYMMETRIC:
			throw new DeviceInvokeException("not support asymmetric mode yet!" + authenticationModel);
		default:
			throw new DeviceInvokeException("illegal argument!" + authenticationModel);
		}
		// authData is stored as given, without a check against its 256-byte limit.
		this.authData = authData;
	}

}
