/*
 * Client operations: send bytes under a service code with a reply callback, and register or
 * unregister a push callback per code.
 */
package com.renletro.ipc2;

import android.os.IInterface;
import android.os.RemoteException;

public interface BizManager extends IInterface{
	
	public void send(String serviceCode,byte[] data,BizCallback cb) throws RemoteException;
	
	public void register(String serviceCode,BizPushCallback cb) throws RemoteException;
	
	public void unregister(String serviceCode) throws RemoteException;
	
	
}
