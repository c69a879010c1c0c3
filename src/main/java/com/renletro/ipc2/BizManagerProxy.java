/*
 * Marshals BizManager calls into one-way binder transactions (1 send, 2 register, 3 unregister),
 * matching the dispatch in BizManagerStub. Arguments are written in parameter order and the stub
 * reads them in that same order, so both sides must change together.
 */
package com.renletro.ipc2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class BizManagerProxy implements BizManager {

	private IBinder remote;

	BizManagerProxy(IBinder obj) {
		this.remote = obj;
	}

	@Override
	public void unregister(String serviceCode) throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("cn.weipass.service.IBizManager");
			data.writeString(serviceCode);
			// Flag 1 makes the call one-way, so no reply parcel is passed and no remote exception
			// is reported back.
			this.remote.transact(3, data, null, 1);
		} finally {
			data.recycle();
		}
	}

	@Override
	public void register(String serviceCode, BizPushCallback cb) throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("cn.weipass.service.IBizManager");
			data.writeString(serviceCode);
			// A null callback is sent as a null binder, which BizPushCallbackStub.asInterface on
			// the receiving side turns back into null.
			data.writeStrongBinder(cb != null ? cb.asBinder() : null);
			this.remote.transact(2, data, null, 1);
		} finally {
			data.recycle();
		}
	}

	@Override
	public void send(String serviceCode, byte[] message, BizCallback cb) throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken("cn.weipass.service.IBizManager");
			data.writeString(serviceCode);
			data.writeByteArray(message);
			data.writeStrongBinder(cb != null ? cb.asBinder() : null);
			this.remote.transact(1, data, null, 1);
		} finally {
			data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
	

}
