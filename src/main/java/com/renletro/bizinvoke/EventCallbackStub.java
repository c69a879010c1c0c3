/*
 * Decodes incoming transactions into onData (code 1) and onStatus (code 2) after checking the
 * interface token; any other code goes to Binder.
 */
package com.renletro.bizinvoke;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventCallbackStub extends Binder implements EventCallback {
	static final String DESCRIPTOR = "cn.weipass.service.bizinvoke.IEventCallback";

	public EventCallbackStub() {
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
			// Arguments are read in parcel order: row key, column key, then the bytes.
			this.onData(data.readString(), data.readString(), data.createByteArray());
			return true;
		case 2:
			data.enforceInterface(DESCRIPTOR);
			// The status arrives as an int, and any nonzero value means true.
			this.onStatus(data.readInt() != 0, data.readString());
			return true;
		}
		return super.onTransact(code, data, reply, flags);
	}
}
