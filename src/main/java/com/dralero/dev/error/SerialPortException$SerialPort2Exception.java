/*
 * Errors of serial port 2, device id -126, which is the low byte 0x82 in a packed code. The reason
 * prefixes the text from SerialPortException.
 */
package com.dralero.dev.error;

/**
 * <p>串口2异常</p>
 */
public class SerialPortException$SerialPort2Exception extends SerialPortException {

	private static final long serialVersionUID = -2062459329507510017L;

	public SerialPortException$SerialPort2Exception(short errorId) {
		super((byte) -126, errorId);
	}

	@Override
	public String getErrorReason() {
		return "串口2错误："+super.getErrorReason();
	}
}
