/*
 * Device-busy error, exchanged with code ERROR_DEVICE_BUSY (-3) by DeviceErrorHandler.
 */
package com.dralero.dev.error;

/**
 * 设备被占用时抛出的异常
 *
 */
public class DeviceBusyException extends DeviceBaseException {

	private static final long serialVersionUID = 4861091118087078970L;

	@Override
	public String getErrorReason() {
		return "设备忙";
	}
}
