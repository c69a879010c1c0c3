/*
 * PIN pad errors for device id 1. Ids 129 to 132 have fixed texts, and others are reported by
 * number.
 */
package com.dralero.dev.error;

/**
 * 密码键盘异常
 *
 */
public class PinpadException extends DeviceIndicationException {

	private static final long serialVersionUID = 1L;

	public final static short GET_PIN_ERROR_PASSWORD_NOT_SAME = USER_ERROR_ID_START + 1 ;
	public final static short GET_PIN_ENCRYPT_FAILED          = USER_ERROR_ID_START + 2 ;
	public final static short GET_PIN_BLOCK_FAILED            = USER_ERROR_ID_START + 3;
	public final static short GET_PIN_BLOCK_TIMEOUT           = USER_ERROR_ID_START + 4;

	/**
	 * Example: GET_PIN_BLOCK_TIMEOUT (132) packs with device 1 to code -33793, which
	 * throwException turns back into this class.
	 */
	public PinpadException (short errorId) {
		super((byte) 1, errorId);
	}

	@Override
	public String getErrorReason() {

		switch (mErrorId) {
			case GET_PIN_BLOCK_FAILED:
				return "获取pinblock失败";
			case GET_PIN_BLOCK_TIMEOUT:
				return "获取pinblock超时";
			case GET_PIN_ENCRYPT_FAILED:
				return "获取密钥失败";
			case GET_PIN_ERROR_PASSWORD_NOT_SAME:
				return "两次密码输入不一致";
			default:
				return "密码键盘错误："+getErrorId();

		}
	}
}
