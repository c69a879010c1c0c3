/*
 * Service-side base for the authorization binder: subclasses implement AuthorizeService, and
 * onTransact decodes each incoming code, reads arguments in the order the proxy wrote them, calls
 * the matching method and writes a no-exception header before any return value. asInterface
 * returns an object found by queryLocalInterface under the descriptor, otherwise wraps the binder
 * in AuthorizeServiceProxy. Codes not handled here go to Binder's default handling.
 */
package com.renletro.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class AuthorizeServiceStub extends Binder implements AuthorizeService {

	final static String descriptor = "cn.weipass.service.authorize.IAuthorizeService";

	public static AuthorizeService asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iInterface = binder.queryLocalInterface(descriptor);
		if ((iInterface != null) && (iInterface instanceof AuthorizeService)) {
			return (AuthorizeService) iInterface;
		}
		return new AuthorizeServiceProxy(binder);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(descriptor);
			return true;
		}
		case TRANSACTION_authorize: {
			// Throws SecurityException if the caller's interface token is not this descriptor, so
			// mismatched clients never reach authorize.
			data.enforceInterface(descriptor);
			String arg0 = data.readString();
			String arg1 = data.readString();
			String arg2 = data.readString();
			int result = authorize(arg0, arg1, arg2);
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_reportData: {
			data.enforceInterface(descriptor);
			String arg0 = data.readString();
			// The class loader of the concrete subclass resolves any custom Parcelable values
			// inside the map.
			HashMap arg1 = data.readHashMap(getClass().getClassLoader());
			int arg2 = data.readInt();
			List<String> arg3 = data.createStringArrayList();
			reportData(arg0, arg1, arg2, arg3);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_verifyLicense: {
			data.enforceInterface(descriptor);
			String arg0 = data.readString();
			String arg1 = data.readString();
			boolean result = verifyLicense(arg0, arg1);
			reply.writeNoException();
			// Booleans are sent as 1 or 0 ints because the proxy reads them with readInt.
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_revoke: {
			data.enforceInterface(descriptor);
			String arg0 = data.readString();
			String arg1 = data.readString();
			boolean result = revoke(arg0, arg1);
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_isLicensed: {
			data.enforceInterface(descriptor);
			boolean result = isLicensed();
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_isAuthorized: {
			data.enforceInterface(descriptor);
			String arg0 = data.readString();
			boolean result = isAuthorized(arg0);
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;

		}
		case TRANSACTION_registerCallback: {
			data.enforceInterface(descriptor);
			IBinder binder = data.readStrongBinder();
			// A null binder yields a null callback, and a binder from another process becomes an
			// AuthorizeCallbackProxy.
			AuthorizeCallback callback = AuthorizeCallbackStub.asInterface(binder);
			registerCallback(callback);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getAuthCode: {
			data.enforceInterface(descriptor);
			String result = getAuthCode();
			reply.writeNoException();
			reply.writeString(result);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Codes are offsets from FIRST_CALL_TRANSACTION, which is 1, so for example getAuthCode is 1 +
	 * 7 = 8; the proxy uses these same constants, so both sides always agree on which code maps to
	 * which method.
	 */
	static final int TRANSACTION_authorize = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_reportData = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_verifyLicense = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_revoke = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_isLicensed = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_isAuthorized = (IBinder.FIRST_CALL_TRANSACTION + 6);
	static final int TRANSACTION_getAuthCode = (IBinder.FIRST_CALL_TRANSACTION + 7);
}
