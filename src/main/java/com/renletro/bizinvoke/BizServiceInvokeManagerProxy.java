/*
 * Sends registerCallback to the biz-invoke service as a synchronous transaction and rethrows any
 * exception the service reports.
 */
package com.renletro.bizinvoke;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class BizServiceInvokeManagerProxy implements IBizServiceInvokeManager {
	private IBinder remote;

	BizServiceInvokeManagerProxy(IBinder obj) {
		this.remote = obj;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	@Override
	public void registerCallback(String packageName, EventCallback callback) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(BizServiceInvokeManagerStub.DESCRIPTOR);
			_data.writeString(packageName);
			// The callback goes as its binder, so the service can call it back; a null callback is
			// sent as a null binder.
			_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
			this.remote.transact(1, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
