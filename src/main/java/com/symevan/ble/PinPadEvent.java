/*
 * Stores a pin-pad result in one static field, so each new instance replaces what getValue returns
 * everywhere.
 */
package com.symevan.ble;

public class PinPadEvent {

	public	static String PIN_TYPE_PLAIN	= "03 03 00 00";
	public	static String PIN_TYPE_3DES     = "03 03 00 01";
	public	static String PIN_TYPE_DUKPT	= "03 03 00 03";
	
	private static String _value;
	
	public PinPadEvent(String result){
		_value = result;
	}
	
	public static String getValue(){
		return _value;
	}
}
