/*
 * Forwards BizCallback calls to a remote binder as one-way transactions, so each call returns
 * without waiting for the receiver and nothing comes back.
 */
package com.renletro.ipc2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class BizCallbackProxy implements BizCallback{
	
	private IBinder remote;
	
	BizCallbackProxy(IBinder obj){
		this.remote = obj;
	}
	
	@Override
	public void onMessage(String data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		try{
			_data.writeInterfaceToken("cn.weipass.service.IBizCallback");
			_data.writeString(data);
			// Code 2 with flag 1 (one-way) and no reply parcel; BizCallbackStub's case 2 reads the
			// string back after checking the same token.
			this.remote.transact(2, _data, null, 1);
		}
		finally{
			_data.recycle();
		}
	}

	@Override
	public void onData(byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		try{
			_data.writeInterfaceToken("cn.weipass.service.IBizCallback");
			_data.writeByteArray(data);
			this.remote.transact(1, _data, null, 1);
		}
		finally{
			_data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

}
