/*
 * Sends onPush to a remote binder as one-way transaction 1 carrying the byte array, recycling the
 * parcel even when transact throws.
 */
package com.renletro.ipc2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class BizPushCallbackProxy implements BizPushCallback{

	private IBinder remote;
	
	BizPushCallbackProxy(IBinder obj){
		this.remote=obj;
	}
	
	@Override
	public void onPush(byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		try{
			_data.writeInterfaceToken("cn.weipass.service.IBizPushCallback");
			_data.writeByteArray(data);
			// No reply parcel: flag 1 is one-way, so the call returns without waiting.
			this.remote.transact(1, _data, null, 1);
		}
		finally{
			_data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

}
