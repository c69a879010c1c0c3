/*
 * Declares the single callback through which pushed bytes are delivered.
 */
package com.renletro.ipc2;

import android.os.IInterface;
import android.os.RemoteException;

public interface BizPushCallback extends IInterface{

	public void onPush(byte[] data) throws RemoteException;
	
}
