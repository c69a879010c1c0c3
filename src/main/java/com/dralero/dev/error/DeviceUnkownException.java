/*
 * Fallback error: DeviceErrorHandler throws it for code -1 and for any code it cannot decode or
 * rebuild.
 */
package com.dralero.dev.error;

/**
 * <p>设备未知原因抛出错误</p>
 */
public class DeviceUnkownException extends DeviceBaseException{

	private static final long serialVersionUID = 1L;

	public DeviceUnkownException()
	{
		super();
	}

	@Override
	public String getErrorReason()
	{
		return "未知错误";
	}
}
