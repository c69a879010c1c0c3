/*
 * Decodes incoming transactions into onMessage (code 1) and onBatchReceived (code 2) after
 * checking the interface token; other codes go to Binder.
 */
package com.renletro.bizprovider;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BizProviderEventCallbackStub extends Binder implements BizProviderEventCallback {
	static final String DESCRIPTOR = "cn.weipass.service.bizprovider.IBizProviderEventCallback";

	public BizProviderEventCallbackStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case 1:
			data.enforceInterface(DESCRIPTOR);
			this.onMessage(data.readString());
			return true;
		case 2:
			data.enforceInterface(DESCRIPTOR);
			// The records are read with this class's loader so that their elements can be rebuilt,
			// and the list comes before the batch index in the parcel.
			this.onBatchReceived(data.readArrayList(getClass().getClassLoader()), data.readInt());
			return true;
		}
		return super.onTransact(code, data, reply, flags);
	}
}
