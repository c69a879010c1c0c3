/*
 * Errors of the second PSAM slot, device id 5, rebuilt by DeviceErrorHandler through the short
 * constructor and reported by number.
 */
package com.dralero.dev.error;

/**
 * <p>psam卡二异常</p>
 */
public class PSAMCardException$PSAMCard2Exception extends PSAMCardException {

	private static final long serialVersionUID = 1L;

	public PSAMCardException$PSAMCard2Exception(short errorId) {
		super((byte) 5, errorId);
	}

	@Override
	public String getErrorReason() {
		return "PSAM卡2错误："+getErrorId();
	}
}
