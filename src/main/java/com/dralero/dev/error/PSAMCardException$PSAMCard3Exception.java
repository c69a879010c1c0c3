/*
 * Errors of the third PSAM slot, device id 6, rebuilt by DeviceErrorHandler through the short
 * constructor and reported by number.
 */
package com.dralero.dev.error;

/**
 * <p>psam卡三异常</p>
 */
public class PSAMCardException$PSAMCard3Exception extends PSAMCardException {

	private static final long serialVersionUID = 1L;

	public PSAMCardException$PSAMCard3Exception(short errorId) {
		super((byte) 6, errorId);
	}

	@Override
	public String getErrorReason() {
		return "PSAM卡3错误："+getErrorId();
	}
}
