package com.renletro.bizprovider;

import android.os.IInterface;
import android.os.RemoteException;

// The Weipos biz-provider service: an app registers the callback its records come back to
public interface IBizProviderService extends IInterface {

	public void registerListener(String packageName, BizProviderEventCallback callback) throws RemoteException;
}
