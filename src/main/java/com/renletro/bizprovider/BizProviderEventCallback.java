package com.renletro.bizprovider;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

// Callback the Weipos biz-provider service reports to: a message, or a batch of records
public interface BizProviderEventCallback extends IInterface {

	public void onMessage(String message) throws RemoteException;

	public void onBatchReceived(List records, int batchIndex) throws RemoteException;
}
