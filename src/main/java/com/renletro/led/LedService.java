/*
 * Declares the binder calls of the light service, implemented by LedServiceStub and called through
 * LedServiceProxy.
 */
package com.renletro.led;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 灯光系统服务
 * 
 * 
 */
public interface LedService extends IInterface {

	public void setLight(int color, boolean on) throws RemoteException;

	public boolean sendLightCommand(int num, int color, int status) throws RemoteException;

}
