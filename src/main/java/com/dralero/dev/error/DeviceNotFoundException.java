/*
 * Missing device service error, exchanged with code ERROR_SERVICE_NOT_FOUND (-5) by
 * DeviceErrorHandler; it carries no device or id.
 */
package com.dralero.dev.error;

/**
 * <p>设备服务不存在异常</p>
 * @see com.dralero.dev.error.DeviceBaseException
 */
public class DeviceNotFoundException extends  DeviceBaseException {

	private static final long serialVersionUID = -2457608709819394636L;

	@Override
	public String getErrorReason() {
		return "设备服务不存在";
	}
}
