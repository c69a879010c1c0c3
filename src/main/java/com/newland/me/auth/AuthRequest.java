/*
 * Builds the request for device command code f1 04, whose reply is decoded as AuthResponse. The
 * constructor turns the AuthenticationType and AuthDataMode enums into the single-byte codes held
 * in authType and authDataMode. It keeps the key index, the return length and the three byte
 * arrays as given. Each field carries an InstructionField annotation naming its index, codec and
 * length limit, with the seven fields numbered 0 to 6.
 */
package com.newland.me.auth;

import com.newland.me.command.codec.ByteArrayCodec;
import com.newland.me.command.codec.ByteCodec;
import com.newland.me.command.codec.IntCodec2;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.module.common.security.AuthDataMode;
import com.newland.mtype.module.common.security.AuthenticationType;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionRequest;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 认证请求
 * 
 */
@InstructionRequest(
		commandCode = {
				(byte) 0xf1, 0x04 },
		responseClass = AuthResponse.class)
public class AuthRequest extends AbstractRequest {

	// 数据生成
	private static final byte AUTH_TYPE_MAKE_DATA = 0x01;

	// 数据校验
	private static final byte AUTH_TYPE_CHECK_DATA = 0x02;

	/** 认证类型 1-数据生成 2-数据校验 **/
	@InstructionField(name = "认证类型", index = 0, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte authType;

	// 3DES
	private static final byte AUTH_DATA_MODE_ECB_TDES = 0x01;

	// 公钥
	private static final byte AUTH_DATA_MODE_PUBLIC_KEY = 0x02;

	// 私钥
	private static final byte AUTH_DATA_MODE_PRIVATE_KEY = 0x03;

	/** 数据模式 1-ECB_TDES 2-公钥 3-私钥 **/
	@InstructionField(name = "数据模式", index = 1, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte authDataMode;

	/** 返回数据长度 **/
	@InstructionField(name = "返回数据长度", index = 2, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int returnDataLen;

	/** 密钥索引 **/
	@InstructionField(name = "密钥索引", index = 3, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int keyIndex;

	/** 工作密钥 **/
	@InstructionField(name = "工作密钥", index = 4, maxLen = 32, codec = ByteArrayCodec.class)
	private byte[] workKey;

	/** 认证数据 **/
	@InstructionField(name = "认证数据", index = 5, maxLen = 256, codec = ByteArrayCodec.class)
	private byte[] authData;

	/** 随机数 **/
	@InstructionField(name = "随机数", index = 6, maxLen = 256, codec = ByteArrayCodec.class)
	private byte[] randomNum;

	/**
	 * 
	 * @param authenticationType
	 *            认证类型，数据生成或数据检验
	 * @param authenticationDataMode
	 *            数据模式
	 * @param returnDataLen
	 *            返回数据长度
	 * @param keyIndex
	 *            密钥索引
	 * @param workKey
	 *            工作密钥
	 * @param authData
	 *            认证数据
	 * @param randomNum
	 *            随机数
	 */
	public AuthRequest(AuthenticationType authenticationType,
			AuthDataMode authenticationDataMode, int returnDataLen, int keyIndex,
			byte[] workKey, byte[] authData, byte[] randomNum) {
		super();
		// Only MAKE_DATA and CHECK_DATA are accepted; any other constant throws
		// DeviceInvokeException, and a null enum fails at the switch with NullPointerException
		// before any field is set.
		switch (authenticationType) {
		case MAKE_DATA:
			this.authType = AUTH_TYPE_MAKE_DATA;
			break;
		case CHECK_DATA:
			this.authType = AUTH_TYPE_CHECK_DATA;
			break;
		default:
			throw new DeviceInvokeException("illegal argument!" + authenticationType );
		}
		
		// Maps the data mode the same way, so for example MAKE_DATA with PUBLIC_KEY yields
		// authType 0x01 and authDataMode 0x02.
		switch(authenticationDataMode){
			case ECB_TDES:
				this.authDataMode = AUTH_DATA_MODE_ECB_TDES;
				break;
			case PUBLIC_KEY:
				this.authDataMode = AUTH_DATA_MODE_PUBLIC_KEY;
				break;
			case PRIVATE_KEY:
				this.authDataMode = AUTH_DATA_MODE_PRIVATE_KEY;
				break;
				default:
					throw new DeviceInvokeException("illegal argument!" + authenticationType );
		}

		// The remaining values are stored with no checks here, so the maxLen limits on their
		// annotations, such as 32 bytes for workKey, are not applied by this constructor.
		this.returnDataLen = returnDataLen;
		this.keyIndex = keyIndex;
		this.workKey = workKey;
		this.authData = authData;
		this.randomNum = randomNum;
	}

}
