/*
 * Errors of the first PSAM slot, device id 4. DeviceErrorHandler rebuilds it through its public
 * short constructor, and the reason is reported by number.
 */
package com.dralero.dev.error;

/**
 * <p>psam卡一异常</p>
 */
public class PSAMCardException$PSAMCard1Exception extends PSAMCardException {

	private static final long serialVersionUID = 1L;

	public PSAMCardException$PSAMCard1Exception(short errorId) {
		super((byte) 4, errorId);
	}

	@Override
	public String getErrorReason() {
		return "PSAM卡1错误："+getErrorId();
	}
}
