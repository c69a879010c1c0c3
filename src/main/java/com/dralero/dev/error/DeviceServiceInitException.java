/*
 * Service-initialisation failure, mapped to and from code ERROR_SERVICE_NOT_INIT (-4) by
 * DeviceErrorHandler.
 */
package com.dralero.dev.error;

public class DeviceServiceInitException extends DeviceBaseException{

	private static final long serialVersionUID = 1L;

	public DeviceServiceInitException() {
		super();
	}

	@Override
	public String getErrorReason() {
		return "设备服务初始化不成功，请确保cpu通讯成功";
	}
	
}
