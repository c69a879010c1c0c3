package com.renletro.bizinvoke;

import android.os.IInterface;
import android.os.RemoteException;

// The Weipos biz-invoke service: an app registers the callback its results come back to
public interface IBizServiceInvokeManager extends IInterface {

	public void registerCallback(String packageName, EventCallback callback) throws RemoteException;
}
