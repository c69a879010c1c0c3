/*
 * Loads the native verify library once, when the class loads, and forwards verify calls to the
 * native method only if loading succeeded. The load result also turns ServiceManager2 debug mode
 * on or off.
 */
package com.renletro.verify;

import android.util.Log;

import com.renletro.device.ServiceManager2;

public class VerifyService {
	private static VerifyService instance;
	private static boolean libExists = true;
	private VerifyService() {
	}

	static {
		try{
			Log.e("VerifyService", "System.loadLibrary");
			System.loadLibrary("bw_verify");
			Log.e("VerifyService", "System.loadLibrary success");
			ServiceManager2.getInstance().setDebugMode(true);
		}catch(Throwable e){
			Log.e("VerifyService", "无verify库");
			libExists = false;
			ServiceManager2.getInstance().setDebugMode(false);
		}
		instance = null;
	}

	public static VerifyService getInstance() {
		if (instance == null) {
			instance = new VerifyService();
		}
		return instance;
	}

	private native void b(String data);

	/**
	 * When the library did not load, this only logs the flag and returns.
	 */
	public void verify(String data){
		Log.e("VerifyService", "isLibExist:"+libExists);
		if(libExists){
			b(data);
		}
	}
}
