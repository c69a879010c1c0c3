/*
 * System device errors for device id 0. Ids 0 to 11 describe upgrade outcomes, and the reason text
 * only shows the number.
 */
package com.dralero.dev.error;

/**
 * 系统设备异常
 *
 */
public class SystemDevException extends DeviceIndicationException {

	private static final long serialVersionUID = 1L;

	/**
	 * Id 0 cannot come out of DeviceErrorHandler.throwException(int), which rejects ids of 0 or
	 * less. Id 5, for example, packs to code -1280.
	 */
	public final static short UPGRADE_SUCCESS					   = (short)0;
	public final static short UPGRADE_FAILED_FILE_NOT_FOUND	  	   = (short)1;
	public final static short UPGRADE_FAILED_FILE_NOT_READABLE	   = (short)2;
	public final static short UPGRADE_FAILED_IO_ERROR			   = (short)3;
	public final static short UPGRADE_FAILED_NOTIFY_ERROR		   = (short)4;
	public final static short UPGRADE_FAILED_AUTH_ERROR			   = (short)5;
	public final static short UPGRADE_FAILED_ERASE_ERROR		   = (short)6;
	public final static short UPGRADE_FAILED_WRITE_ERROR		   = (short)7;
	public final static short UPGRADE_FAILED_READ_ERROR			   = (short)8;
	public final static short UPGRADE_FAILED_CHECK_WRITE_ERROR	   = (short)9;
	public final static short UPGRADE_FAILED_VERIFY_ERROR  	       = (short)10;
	public final static short UPGRADE_FAILED_REBOOT_ERROR 		   = (short)11;

	public SystemDevException(short errorId) {
		super((byte) 0, errorId);
	}

	@Override
	public String getErrorReason() {
		// No named id has its own text here.
		return "系统设备错误："+getErrorId();
	}

}
