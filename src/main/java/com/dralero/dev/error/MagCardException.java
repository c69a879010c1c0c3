/*
 * Magnetic stripe errors for device id 2. Ids 129 (cancelled) and 130 (swipe failed) have fixed
 * texts, and other ids get a numbered one.
 */
package com.dralero.dev.error;

public class MagCardException extends DeviceIndicationException {

	public final static short EXP_MAGCARD_CANCELED = USER_ERROR_ID_START + 1;
	public final static short EXP_MAGCARD_SWIP_FAILED   = USER_ERROR_ID_START + 2;

	private static final long serialVersionUID = -58970261665358686L;

	public MagCardException(short errorId) {
		super((byte) 2, errorId);
	}

	@Override
	public String getErrorReason() {
		// Example: id 130 packs with device 2 to code -33282.
		switch (mErrorId) {
			case EXP_MAGCARD_CANCELED:
				return "刷卡被取消";
			case EXP_MAGCARD_SWIP_FAILED:
				return "刷卡失败";
			default:
				return "磁条卡错误："+getErrorId();
		}
	}
}
