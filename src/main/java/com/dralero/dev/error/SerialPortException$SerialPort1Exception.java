/*
 * Errors of serial port 1, device id -127, which is the low byte 0x81 in a packed code. The reason
 * prefixes the base class text.
 */
package com.dralero.dev.error;

/**
 * <p>串口1异常</p>
 */
public class SerialPortException$SerialPort1Exception extends SerialPortException {

	private static final long serialVersionUID = 2651239369633177805L;

	public SerialPortException$SerialPort1Exception(short errorId) {
		super((byte) -127, errorId);
	}

	@Override
	public String getErrorReason() {
		return "串口1错误：" + super.getErrorReason();
	}
}
