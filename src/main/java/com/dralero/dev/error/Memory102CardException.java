/*
 * Memory 102 card errors for device id 17. The switch has only a default branch, so every id gets
 * the same numbered text.
 */
package com.dralero.dev.error;

public class Memory102CardException extends DeviceIndicationException {

	private static final long serialVersionUID = 5609543998278347822L;

	public Memory102CardException(short errorId) {
		super((byte) 17, errorId);
	}

	@Override
	public String getErrorReason() {
		switch (mErrorId) {
			default:
				return "Memory102卡错误："+getErrorId();
		}
	}
}
