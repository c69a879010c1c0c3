/*
 * Receiving side of BizCallback: subclasses implement onMessage and onData, and onTransact unpacks
 * incoming parcels and dispatches to them by transaction code.
 */
package com.renletro.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BizCallbackStub extends Binder implements BizCallback{
	

	/**
	 * Returns null for a null binder, the local object when queryLocalInterface yields a
	 * BizCallback, and otherwise a BizCallbackProxy that sends calls across processes.
	 */
	public static BizCallback asInterface(IBinder obj){
		if(obj==null){
			return null;
		}
		IInterface iin = obj.queryLocalInterface("cn.weipass.service.IBizCallback");
		return ((iin!=null)&&(iin instanceof BizCallback)) ? (BizCallback)iin : (new BizCallbackProxy(obj));
	}
	
	
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch(code){
		case INTERFACE_TRANSACTION:{
			reply.writeString("cn.weipass.service.IBizCallback");
			return true;
		}
		case 1:{
			// Rejects a parcel whose interface token differs before reading the payload; code 1
			// carries the byte array written by the proxy's onData.
			data.enforceInterface("cn.weipass.service.IBizCallback");
			byte[] _arg0 = data.createByteArray();
			this.onData(_arg0);
			return true;
		}
		case 2:{
			data.enforceInterface("cn.weipass.service.IBizCallback");
			String _arg0 = data.readString();
			this.onMessage(_arg0);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}


}
