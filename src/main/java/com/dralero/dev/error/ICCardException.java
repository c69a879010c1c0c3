/*
 * IC card errors for device id 3. Every id, named or not, is reported with the same numbered text.
 */
package com.dralero.dev.error;

public class ICCardException extends DeviceIndicationException {

	private static final long serialVersionUID = 2L;

	public ICCardException(short errorId) {
		super((byte) 3, errorId);
	}

	@Override
	public String getErrorReason() {
		return "IC卡错误：" + getErrorId();
	}
}
