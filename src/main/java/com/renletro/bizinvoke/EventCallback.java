package com.renletro.bizinvoke;

import android.os.IInterface;
import android.os.RemoteException;

// Callback the Weipos biz-invoke service reports to: secure data rows and the call's status
public interface EventCallback extends IInterface {

	public void onData(String rowKey, String colKey, byte[] msg) throws RemoteException;

	public void onStatus(boolean status, String msg) throws RemoteException;
}
