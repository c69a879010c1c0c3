/*
 * Memory 4442 card errors for device id 14. Every id falls to the default branch and is reported
 * by number.
 */
package com.dralero.dev.error;

public class Memory4442CardException extends DeviceIndicationException {

	private static final long serialVersionUID = 5609543998278347822L;

	public Memory4442CardException(short errorId) {
		super((byte) 14, errorId);
	}

	@Override
	public String getErrorReason() {
		switch (mErrorId) {

			default:
				return "Memory4442卡错误："+getErrorId();
		}
	}
}
