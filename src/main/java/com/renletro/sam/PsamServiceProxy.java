/*
 * Sends setAppId to the remote PSAM service as binder transaction 1, with the interface token and
 * the app id in the request parcel.
 */
package com.renletro.sam;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PsamServiceProxy implements PsamService {
	private IBinder remote;

	PsamServiceProxy(IBinder obj) {
		this.remote = obj;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	@Override
	public void setAppId(String appId) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(PsamServiceStub.DESCRIPTOR);
			_data.writeString(appId);
			this.remote.transact(1, _data, _reply, 0);
			// Rethrows any exception the service wrote into the reply, and the finally block
			// recycles both parcels either way.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
