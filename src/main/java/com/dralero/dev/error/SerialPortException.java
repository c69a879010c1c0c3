/*
 * Shared reason texts for the serial port errors, chosen by error id.
 */
package com.dralero.dev.error;

public abstract class SerialPortException extends DeviceIndicationException {

	private static final long serialVersionUID = 4467948701092148067L;
	
	public SerialPortException(byte device, short errorId) {
		super(device, errorId);
	}

	@Override
	public String getErrorReason() {

		switch (getErrorId()) {

		// Both cases need negative ids (-110 and -1), which throwException(int) rejects, so only
		// directly built instances reach them.
		case DeviceIndicationException.DEVICE_OPEN_ERR:

			return "打开失败";

		case -1:

			return "串口已关闭或未打开";

		default:
			return String.valueOf(getErrorId());
		}
	}

}
