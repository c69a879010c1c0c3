/*
 * Client side of the IBarCode binder interface. Each call obtains fresh Parcels, writes the
 * interface token, sends it to the remote binder under the matching transaction code from
 * IBarCode$Stub, rethrows any exception the remote side wrote, and unpacks the reply. Both Parcels
 * are recycled in finally, even when transact throws.
 */
package com.dralero.dev.barcode;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

class IBarCode$Stub$Proxy implements IBarCode

{

	private IBinder mRemote;



	IBarCode$Stub$Proxy(IBinder remote)

	{

		mRemote = remote;

	}



	public IBinder asBinder()

	{

		return mRemote;

	}



	public java.lang.String getInterfaceDescriptor()

	{

		return "com.dralero.dev.barcode.IBarCode";

	}



	public BinderRet scanBarCode() throws android.os.RemoteException
	{

		android.os.Parcel _data = android.os.Parcel.obtain();

		android.os.Parcel _reply = android.os.Parcel.obtain();

		BinderRet _result;

		try {

			// The token must equal the stub's DESCRIPTOR, because onTransact checks it with
			// enforceInterface before dispatching.
			_data.writeInterfaceToken("com.dralero.dev.barcode.IBarCode");

			mRemote.transact(IBarCode$Stub.TRANSACTION_scanBarCode, _data, _reply, 0);

			_reply.readException();

			// A leading 1 means a BinderRet follows and 0 means the result was null; this mirrors
			// how onTransact writes the reply.
			if ((0 != _reply.readInt())) {

				_result = (BinderRet) BinderRet.CREATOR.createFromParcel(_reply);

			} else {

				_result = null;

			}

		} finally {

			_reply.recycle();

			_data.recycle();

		}

		return _result;

	}

	

	public void cancelScan() throws android.os.RemoteException
	{

		Parcel _data = Parcel.obtain();

		Parcel _reply = Parcel.obtain();

		try {

			_data.writeInterfaceToken("com.dralero.dev.barcode.IBarCode");

			mRemote.transact(IBarCode$Stub.TRANSACTION_cancelScan, _data, _reply, 0);

			_reply.readException();

		} finally {

			_reply.recycle();

			_data.recycle();

		}

	}

}
