/*
 * Binder callback interface that delivers one integer authorization result per call.
 */
package com.renletro.f;

import android.os.IInterface;
import android.os.RemoteException;

public interface AuthorizeCallback extends IInterface {

	//授权信息反馈
	public void onResult(int result) throws RemoteException;
}
