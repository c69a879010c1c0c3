/*
 * Maps a device type code (17, 18 or 19) to a new reader and keeps the last one created in a
 * static field until reset clears it.
 */
package com.rennevik.device;

public class DeviceFactory {
	private final static String TAG = "h";
	private static ReaderDevice controller;

	public static ReaderDevice create(int type){
		switch(type){
			case 17:
				controller = new RennevikDevice();
				break;
			case 18:
				controller = new NfcReader();
				break;
			case 19:
				controller = new UsbReader();
				break;
			default:
				throw  new RuntimeException("获取控制器失败:未知的设备类型"+type);
		}
		return controller;		
	}
	
	public static void reset(){
		controller = null;
	}
}
