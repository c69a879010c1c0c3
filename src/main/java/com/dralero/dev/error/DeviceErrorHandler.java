/*
 * Converts between device exceptions and negative int codes. exceptionToCode packs an exception
 * into a code, and throwException rebuilds it: fixed codes -1 to -6 stand for generic errors, and
 * any other negative code is unpacked into a device byte and an error id whose class comes from
 * sDeviceMap. getErrorReson reuses throwException to get a text.
 */
package com.dralero.dev.error;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.HashMap;

public class DeviceErrorHandler {

	public final static int ERROR_UNKOWN			   = -1;

	public final static int ERROR_TIMEOUT  			   = -2;

	public final static int ERROR_DEVICE_BUSY		   = -3;

	public final static int ERROR_SERVICE_NOT_INIT     = -4;

	public final static int ERROR_SERVICE_NOT_FOUND	   = -5;

	public final static int ERROR_ARGS				   = -6;

	/**
	 * Keys are boxed Byte values, so lookups must pass a byte; an Integer of equal value does not
	 * match. Each mapped class needs a public constructor taking one short.
	 */
	@SuppressLint("UseSparseArrays")
	public  final static HashMap sDeviceMap = new HashMap();

	// 设备编号 -> 对应异常类名
	static{
		sDeviceMap.put((byte) 0,			SystemDevException.class.getName());
		sDeviceMap.put((byte) 1,			PinpadException.class.getName());
		sDeviceMap.put((byte) 2, 			MagCardException.class.getName());
		sDeviceMap.put((byte) 3,		    ICCardException.class.getName());
		sDeviceMap.put((byte) 4, 			PSAMCardException$PSAMCard1Exception.class.getName());
		sDeviceMap.put((byte) 5, 			PSAMCardException$PSAMCard2Exception.class.getName());
		sDeviceMap.put((byte) 6, 			PSAMCardException$PSAMCard3Exception.class.getName());
		sDeviceMap.put((byte) 7,			PrinterException.class.getName());
		sDeviceMap.put((byte) 8,			RFCardException.class.getName());
		sDeviceMap.put((byte) 14,			Memory4442CardException.class.getName());
		sDeviceMap.put((byte) 15,			BarCodeException.class.getName());
		sDeviceMap.put((byte) 17,			Memory102CardException.class.getName());
		sDeviceMap.put((byte) -127,    		SerialPortException$SerialPort1Exception.class.getName());
		sDeviceMap.put((byte) -126,    		SerialPortException$SerialPort2Exception.class.getName());

	}


	public static int exceptionToCode(DeviceBaseException e)
	{
		if(e instanceof TimeOutException)
			return ERROR_TIMEOUT;
		if(e instanceof DeviceBusyException)
			return ERROR_DEVICE_BUSY;
		if(e instanceof DeviceServiceInitException)
			return ERROR_SERVICE_NOT_INIT;
		if(e instanceof DeviceNotFoundException)
			return ERROR_SERVICE_NOT_FOUND;
		if(e instanceof DeviceArgsException)
			return ERROR_ARGS;
		// Device errors keep their device and id in the code so they can be rebuilt. Other types,
		// DeviceUnkownException included, give ERROR_UNKOWN.
		if(e instanceof DeviceIndicationException)
			return ((DeviceIndicationException)e).getErrorCode();
		return ERROR_UNKOWN;
	}
	
	private static String getDeviceClassName(byte device)
	{
		String className = (String) sDeviceMap.get(device);
		if (TextUtils.isEmpty(className)) {
			className = null;
		}
		return className;
	}

	public static String getErrorReson(int code)
	{
		try {
			throwException(code);
		} catch (DeviceBaseException e) {
			return e.getErrorReason();
		}
		// Reached only for zero or positive codes, since every negative code throws.
		return "";
	}
	
	private static Object newInstance(String classPath, short errorId) throws Exception
	{
		return Class.forName(classPath).getConstructor(new Class[]{Short.TYPE}).newInstance(errorId);
	}
	
	public static void throwException(int code) throws DeviceBaseException{
		
		if(code >= 0)
			return;
		
		switch (code) {

		case ERROR_UNKOWN:

			throw new DeviceUnkownException();

		case ERROR_TIMEOUT:

			throw new TimeOutException();

		case ERROR_DEVICE_BUSY:

			throw new DeviceBusyException();

		case ERROR_SERVICE_NOT_INIT:

			throw new DeviceServiceInitException();

		case ERROR_SERVICE_NOT_FOUND:

			throw new DeviceNotFoundException();

		case ERROR_ARGS:

			throw new DeviceArgsException();

		default:

			byte device = DeviceIndicationException.getDeviceId(code);

			short errorId = DeviceIndicationException.getErrorId(code);

			// Codes -7 to -255 decode to id 0 and end here. So do ids with bit 15 set, which are
			// negative as a short. For example, -33295 gives device 15 and id 130, so a
			// BarCodeException is thrown.
			if(errorId <= 0 || !sDeviceMap.containsKey(device)){
				throw new DeviceUnkownException();
			}
			
			try {
				// Reflection failures are not DeviceBaseExceptions, so they become
				// DeviceUnkownException.
				throw (Exception) newInstance(getDeviceClassName(device), errorId);
			} catch(Exception e) {
				if (e instanceof DeviceBaseException) {
					throw (DeviceBaseException)e;
				} else {
					throw new DeviceUnkownException();
				}
			}
		}
	}
	
	/**
	 * The error id is not checked here. When the class cannot be built, for example for an
	 * unmapped device whose class name is null, the failure is printed and nothing is thrown.
	 */
	public static void throwException(byte device, short errorId) throws DeviceIndicationException
	{
		try {
			throw (Exception) newInstance(getDeviceClassName(device), errorId);
		} catch(Exception e) {
			if (e instanceof DeviceBaseException) {
				throw (DeviceIndicationException)e;
			} else {
				e.printStackTrace();
			}
		}
	}
}
