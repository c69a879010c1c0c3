/*
 * Server side of the IBarCode binder interface. A service subclasses it and implements scanBarCode
 * and cancelScan; onTransact then turns each incoming transaction code into a call on those
 * methods and writes the result into the reply. asInterface is the entry point for clients.
 */
package com.dralero.dev.barcode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public abstract class IBarCode$Stub extends Binder implements IBarCode
{
	private static final String DESCRIPTOR = "com.dralero.dev.barcode.IBarCode";

	

	/**
	 * Codes are numbered from FIRST_CALL_TRANSACTION in declaration order; the proxy sends these
	 * same constants, so both sides must stay in step.
	 */
	static final int TRANSACTION_scanBarCode = (IBinder.FIRST_CALL_TRANSACTION + 0);

	static final int TRANSACTION_cancelScan = (IBinder.FIRST_CALL_TRANSACTION + 1);



	

	public IBarCode$Stub()

	{

		// Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface finds
		// it when the caller is in the same process.
		this.attachInterface(this, DESCRIPTOR);

	}



	

	/**
	 * A null binder gives null; a binder in the same process gives the stub itself, so calls skip
	 * parceling; any other binder is wrapped in a proxy.
	 */
	public static IBarCode asInterface(IBinder obj) {

		if ((obj == null)) {

			return null;

		}

		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

		if (((iin != null) && (iin instanceof IBarCode))) {

			return ((IBarCode) iin);

		}

		return new IBarCode$Stub$Proxy(obj);

	}



	public IBinder asBinder() {

		return this;

	}



	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws android.os.RemoteException {

		switch (code) {

			// Answers the standard descriptor query with this interface's name.
			case INTERFACE_TRANSACTION : {

				reply.writeString(DESCRIPTOR);

				return true;

			}



			case TRANSACTION_scanBarCode : {

				data.enforceInterface(DESCRIPTOR);

				BinderRet _result = this.scanBarCode();

				reply.writeNoException();

				if ((_result != null)) {

					reply.writeInt(1);

					// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
					// return value.
					_result.writeToParcel(reply, 1);

				} else {

					reply.writeInt(0);

				}

				return true;

			}

			case TRANSACTION_cancelScan : {

				data.enforceInterface(DESCRIPTOR);

				this.cancelScan();

				reply.writeNoException();

				return true;

			}

		}

		// Codes not handled above fall through to Binder's default handling.
		return super.onTransact(code, data, reply, flags);

	}

}
