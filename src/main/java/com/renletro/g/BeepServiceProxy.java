/*
 * Client-side proxy for the beeper binder; each call writes the interface token and int arguments,
 * blocks on transact with the stub's code, rethrows any remote exception and returns the int the
 * service wrote. Parcels are recycled in finally even when the call fails.
 */
package com.renletro.g;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class BeepServiceProxy implements BeepService {
	
	private final static String descriptor = BeepServiceStub.descriptor;
	
	private IBinder remote;
	
	BeepServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public int getVersion() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			remote.transact(BeepServiceStub.TRANSACTION_getVersion, _data, _reply, 0);
			_reply.readException();
			return _reply.readInt();
		}finally{
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public int playBeep(int type, int time) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		
		try {
			_data.writeInterfaceToken(descriptor);
			// Type is written before time, matching the read order in BeepServiceStub.onTransact.
			_data.writeInt(type);
			_data.writeInt(time);
			
			remote.transact(BeepServiceStub.TRANSACTION_playBeep, _data, _reply, 0);
			
			_reply.readException();
			
			return _reply.readInt();
		}finally{
			_reply.recycle();
			_data.recycle();
		}
	}
}
