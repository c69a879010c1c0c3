/*
 * RF card errors for device id 8. Only id 129, a listener registration failure, has its own text,
 * and other ids are reported by number.
 */
package com.dralero.dev.error;

public class RFCardException extends DeviceIndicationException {

	public final static short REGIST_FAILED = USER_ERROR_ID_START + 1;
	
	private static final long serialVersionUID = 5609543998278347822L;

	public RFCardException(short errorId) {
		super((byte) 8, errorId);
	}

	@Override
	public String getErrorReason() {

		switch (mErrorId) {
			case REGIST_FAILED:
				return "RF卡注册监听失败";
			default:
				return "RF卡错误："+getErrorId();

		}
	}
}
