/*
 * Receiving side of the callback binder: subclasses implement onResult, and onTransact checks the
 * token, reads the int and passes it on. asInterface returns the object registered under the
 * descriptor when the binder is local, otherwise wraps it in AuthorizeCallbackProxy.
 */
package com.renletro.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AuthorizeCallbackStub extends Binder implements AuthorizeCallback {

	static final String descriptor = "cn.weipass.service.authorize.IAuthorizeCallback";

	public AuthorizeCallbackStub() {
		// Registering under the descriptor is what lets queryLocalInterface in asInterface find
		// this object for same-process binders.
		this.attachInterface(this, descriptor);
	}

	public static AuthorizeCallback asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(descriptor);
		if (((iin != null) && (iin instanceof AuthorizeCallback))) {
			return ((AuthorizeCallback) iin);
		}
		return new AuthorizeCallbackProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(descriptor);
			return true;
		}
		case TRANSACTION_onResult: {
			// Throws SecurityException when the token differs, so onResult is reached only by
			// callers writing this descriptor.
			data.enforceInterface(descriptor);
			int _arg0;
			_arg0 = data.readInt();
			this.onResult(_arg0);
			reply.writeNoException();
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;
}
