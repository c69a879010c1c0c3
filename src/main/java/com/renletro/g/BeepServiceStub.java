/*
 * Service-side base for the beeper binder: onTransact checks the interface token, reads arguments
 * in the order the proxy writes them, calls getVersion or playBeep on the subclass, then writes a
 * no-exception header followed by the int result. asInterface returns an object registered locally
 * under the descriptor if found, else a proxy; other codes go to Binder's default handling.
 */
package com.renletro.g;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BeepServiceStub extends Binder implements BeepService {
	
	final static String descriptor = "cn.weipass.service.beep.IBeepService";
	
	public static BeepService asInterface(IBinder binder) {
		if ((binder == null)) {
			return null;
		}
		IInterface iInterface = binder.queryLocalInterface(descriptor);
		if (iInterface!=null && iInterface instanceof BeepService) {
			return ((BeepService) iInterface);
		}
		return new BeepServiceProxy(binder);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code)
		{
		case INTERFACE_TRANSACTION:{
			reply.writeString(descriptor);
			return true;
		}
		
		case TRANSACTION_getVersion:{
			data.enforceInterface(descriptor);
			int result = getVersion();
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		
		case TRANSACTION_playBeep:{
			data.enforceInterface(descriptor);
			int type = data.readInt();
			int time = data.readInt();
			int result = this.playBeep(type, time);
			
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * getVersion uses code 1 and playBeep code 2, offsets from FIRST_CALL_TRANSACTION shared with
	 * the proxy.
	 */
	static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_playBeep = (IBinder.FIRST_CALL_TRANSACTION + 1);
}
