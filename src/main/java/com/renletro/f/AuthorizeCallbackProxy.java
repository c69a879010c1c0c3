/*
 * Client-side proxy for a remote callback: onResult writes the interface token and result into a
 * pooled parcel, sends it to the binder and rethrows any exception reported back.
 */
package com.renletro.f;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AuthorizeCallbackProxy implements AuthorizeCallback {

	private IBinder remote;

	AuthorizeCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onResult(int result) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(AuthorizeCallbackStub.descriptor);
			_data.writeInt(result);
			// Flags 0 makes this a blocking two-way call, so the reply is filled when transact
			// returns.
			remote.transact(AuthorizeCallbackStub.TRANSACTION_onResult, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

}
