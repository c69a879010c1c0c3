/*
 * Binder interface for a beeper, exposing its version and a beep request taking type and time.
 */
package com.renletro.g;

import android.os.IInterface;
import android.os.RemoteException;

public interface BeepService extends IInterface {
	
	/**
	 * 获取蜂鸣器版本号
	 */
	public int getVersion() throws RemoteException;
	
	/**
	 * 执行蜂鸣操作
	 */
	public int playBeep(int type, int time) throws RemoteException;
}
