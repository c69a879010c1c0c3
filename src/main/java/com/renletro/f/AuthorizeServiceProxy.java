/*
 * Client-side proxy for the authorization service; each method writes the interface token and its
 * arguments into a pooled parcel, makes a blocking transact with the matching code from
 * AuthorizeServiceStub, rethrows any remote exception, then reads the result. Arguments are
 * written in the same order the stub reads them, so reordering a write here without the matching
 * read there would feed values into the wrong parameters. Both parcels are recycled in finally
 * blocks even when transact or readException throws.
 */
package com.renletro.f;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
class AuthorizeServiceProxy implements AuthorizeService {

	private IBinder remote;

	/**
	 * Shares the stub's descriptor so the token written here passes enforceInterface on the
	 * receiving side.
	 */
	private static final String descriptor = AuthorizeServiceStub.descriptor;

	AuthorizeServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public int authorize(String appId, String appKey, String deviceId) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			_data.writeString(appId);
			_data.writeString(appKey);
			_data.writeString(deviceId);
			// Flags 0 makes a two-way blocking call; the reply holds a status header followed by
			// the int result.
			remote.transact(AuthorizeServiceStub.TRANSACTION_authorize, _data, _reply, 0);
			_reply.readException();
			return _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean verifyLicense(String appId, String licenseKey) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			_data.writeString(appId);
			_data.writeString(licenseKey);
			remote.transact(AuthorizeServiceStub.TRANSACTION_verifyLicense, _data, _reply, 0);
			_reply.readException();
			// Booleans travel as ints: the stub writes 1 or 0, and any nonzero value reads as
			// true.
			return 0 != _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean revoke(String appId, String licenseKey) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			_data.writeString(appId);
			_data.writeString(licenseKey);
			remote.transact(AuthorizeServiceStub.TRANSACTION_revoke, _data, _reply, 0);
			_reply.readException();
			return 0 != _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean isLicensed() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			remote.transact(AuthorizeServiceStub.TRANSACTION_isLicensed, _data, _reply, 0);
			_reply.readException();
			return 0 != _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean isAuthorized(String appId) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			_data.writeString(appId);
			remote.transact(AuthorizeServiceStub.TRANSACTION_isAuthorized, _data, _reply, 0);
			_reply.readException();
			return 0 != _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void registerCallback(AuthorizeCallback callback) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			// A null callback is sent as a null binder; otherwise the callback's binder object is
			// passed, which the stub turns back into an AuthorizeCallback.
			_data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
			remote.transact(AuthorizeServiceStub.TRANSACTION_registerCallback, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public String getAuthCode() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			remote.transact(AuthorizeServiceStub.TRANSACTION_getAuthCode, _data, _reply, 0);
			_reply.readException();
			// Can return null when the service wrote a null string.
			return _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void reportData(String version, Map paremeter, int bussCode, List<String> status) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(descriptor);
			_data.writeString(version);
			// The stub rebuilds this with readHashMap, so keys and values must be types
			// Parcel.writeValue supports, or writing fails with a runtime exception.
			_data.writeMap(paremeter);
			_data.writeInt(bussCode);
			// Read back on the stub side with createStringArrayList, which builds a new ArrayList.
			_data.writeStringList(status);
			remote.transact(AuthorizeServiceStub.TRANSACTION_reportData, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

}
