/*
 * Device-specific error carrying a device byte and a short error id. These are packed into one
 * negative int as -(((errorId << 8) & 0xFFFF00) | (device & 0xFF)) and unpacked again by the int
 * constructor.
 */
package com.dralero.dev.error;

public class DeviceIndicationException extends DeviceBaseException {

	/**
	 * As bytes these values are negative; for example, 0x92 is -110, the value SerialPortException
	 * compares error ids against.
	 */
	public static final byte DEVICE_BUSY_ERR      = (byte)0x81;
	public static final byte DEVICE_OPEN_ERR      = (byte)0x92;
	public static final byte DEVICE_NOT_INIT_ERR  = (byte)0x91;
	public static final byte DEVICE_TIME_OUT_ERR  = (byte)0x87;
	public static final byte DEVICE_WAKE_UP_ERR   = (byte)0x93;
	
	/**
	 * 大于128的错误号代表其余错误
	 */
	protected final static short USER_ERROR_ID_START = 128;
	
	private static final long serialVersionUID = 1218905775878782539L;

	protected byte  mDeviceId;

	protected short mErrorId;

	public DeviceIndicationException(byte device, short errorId) {
		super();
		mDeviceId = device;
		mErrorId = errorId;
	}

	public DeviceIndicationException(int code) {
		// Example: code -385 negates to 385 (0x181). Its low byte 0x81 is device -127, and the
		// bits above it give error id 1.
		byte device = (byte) (-code&0x000000FF);
		short errorId = (short) ((-code>>8)&0x0000FFFF);
		mDeviceId = device;
		mErrorId = errorId;
	}

	/**
	 * Leaves device and error id at 0, so getErrorCode yields 0, which
	 * DeviceErrorHandler.throwException treats as no error.
	 */
	public DeviceIndicationException(String msg){
		super(msg);
	}


	/**
	 * Both static helpers decode the code through a throwaway instance.
	 */
	public static byte getDeviceId(int code)
	{
		return new DeviceIndicationException(code).getDeviceId();
	}
	
	public static short getErrorId(int code)
	{
		return (short) new DeviceIndicationException(code).getErrorId();
	}

	public byte getDeviceId() {
		return mDeviceId;
	}

	public int getErrorCode()
	{
		return -(((mErrorId<<8)&0x00FFFF00)|(mDeviceId&0xFF));
	}
	
	@Override
	public int getErrorId() {
		return mErrorId;
	}

	@Override
	public String getErrorReason() {
		return "DeviceIndicationException 异常";
	}

	@Override
	public void printStackTrace() {
		System.err.println("Device inidication exception, [Device:"
				+ mDeviceId + " | Error:" + mErrorId + "]");
		super.printStackTrace();
	}


	public void setDeviceId(byte deviceId) {
		mDeviceId = deviceId;
	}


	public void setErrorId(short errorId) {
		mErrorId = errorId;
	}
}
