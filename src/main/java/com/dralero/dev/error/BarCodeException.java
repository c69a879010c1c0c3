/*
 * Scanner errors for device id 15. Ids above USER_ERROR_ID_START get fixed texts, and other ids
 * are reported by number.
 */
package com.dralero.dev.error;

/**
 * 扫码器异常
 */
public class BarCodeException extends  DeviceIndicationException {

	public final static short EXP_BARCODE_CANCELED = USER_ERROR_ID_START + 1;
	public final static short EXP_BARCODE_FAILED   = USER_ERROR_ID_START + 2;

	private static final long serialVersionUID = 1L;

	public BarCodeException(short errorId) {
		super((byte) 15, errorId);
	}

	@Override
	public String getErrorReason() {
		// Any other id, including one decoded from a packed code, falls back to the numbered
		// message.
		switch (mErrorId) {
			case EXP_BARCODE_CANCELED:
				return "扫码被取消";
			case EXP_BARCODE_FAILED:
				return "扫码失败";
			default:
				return "扫码设备错误："+getErrorId();
		}
	}
}
