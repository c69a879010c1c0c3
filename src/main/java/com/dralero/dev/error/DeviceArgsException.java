/*
 * Argument errors. DeviceErrorHandler maps this class to and from code ERROR_ARGS (-6), so any
 * detail message is lost in that round trip.
 */
package com.dralero.dev.error;

/**
 * 参数错误异常信息
 *
 */
public class DeviceArgsException extends DeviceBaseException {

	private static final long serialVersionUID = 1L;

	public DeviceArgsException() {
		super();
	}

	public DeviceArgsException(String detailMessage) {
		super(detailMessage);
	}

	@Override
	public String getErrorReason() {
		return "参数错误";
	}
}
