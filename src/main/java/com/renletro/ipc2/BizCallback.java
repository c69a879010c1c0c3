/*
 * Declares the two callbacks a binder peer can deliver: a text message and raw bytes.
 */
package com.renletro.ipc2;

import android.os.IInterface;
import android.os.RemoteException;

public interface BizCallback extends IInterface{

	public void onMessage(String data) throws RemoteException;
	
	public void onData(byte[] data) throws RemoteException;
	
}
