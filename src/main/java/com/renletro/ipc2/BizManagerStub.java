/*
 * Service-side base for BizManager: onTransact checks the interface token, reads arguments in the
 * proxy's write order, converts callback binders with the callback stubs' asInterface and calls
 * the subclass's send, register or unregister. Unknown codes fall through to Binder's default
 * handling.
 */
package com.renletro.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BizManagerStub extends Binder implements BizManager {

	/**
	 * Yields null for null, the in-process BizManager if the binder reports one, otherwise a
	 * BizManagerProxy.
	 */
	public static BizManager asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface("cn.weipass.service.IBizManager");
		return ((iin != null) && (iin instanceof BizManager)) ? ((BizManager) iin) : new BizManagerProxy(obj);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString("cn.weipass.service.IBizManager");
			return true;
		}
		case 1: {
			data.enforceInterface("cn.weipass.service.IBizManager");
			String _arg0 = data.readString();
			byte[] _arg1 = data.createByteArray();
			// The callback arrives as a binder; asInterface wraps it so the implementation can
			// call onMessage or onData back across processes, or gets null if none was sent.
			BizCallback _arg2 = BizCallbackStub.asInterface(data.readStrongBinder());
			this.send(_arg0, _arg1, _arg2);
			return true;
		}
		case 2: {
			data.enforceInterface("cn.weipass.service.IBizManager");
			String _arg0 = data.readString();
			BizPushCallback _arg1 = BizPushCallbackStub.asInterface(data.readStrongBinder());
			this.register(_arg0, _arg1);
			return true;
		}
		case 3: {
			data.enforceInterface("cn.weipass.service.IBizManager");
			String _arg0 = data.readString();
			this.unregister(_arg0);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

}
