/*
 * Timeout error, exchanged with code ERROR_TIMEOUT (-2) by DeviceErrorHandler.
 */
package com.dralero.dev.error;

/**
 * <p>超时异常</p>
 * 
 */
public class TimeOutException extends DeviceBaseException {

	private static final long serialVersionUID = -5037834005984619897L;

	@Override
	public String getErrorReason(){
		return "设备通讯或操作超时";
	}
}
