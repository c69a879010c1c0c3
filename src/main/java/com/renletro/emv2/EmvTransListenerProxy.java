/*
 * Client-side TransactionProvider that forwards each call across Binder to a remote listener
 * object. Each method obtains a request Parcel and a reply Parcel, writes the interface token and
 * the arguments, and calls transact with a fixed code: queryCardInfo 1, processOnlineResponse 2,
 * initTransaction 3, startTransaction 4, abort 5. It then rethrows any remote exception through
 * readException and reads the result. These codes and argument orders must stay in step with
 * EmvTransListenerStub.onTransact.
 */
package com.renletro.emv2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class EmvTransListenerProxy implements TransactionProvider {
    /**
     * Every call is sent through this binder, and asBinder returns it unchanged.
     */
    private IBinder remote;

    EmvTransListenerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // com.renletro.emv2.TransactionProvider
    public int initTransaction(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvTransListener");
            obtain.writeInt(i);
            // Flags 0 makes this a blocking call that waits for the reply.
            this.remote.transact(3, obtain, obtain2, 0);
            // readException must come before readInt, because the stub writes the no-exception
            // marker ahead of the result.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // com.renletro.emv2.TransactionProvider
    public int startTransaction(EmvTransParam emvTransParam) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvTransListener");
            // A null parameter is sent as a single 0; otherwise 1 is sent, followed by the
            // object's fields, matching the stub's flag check.
            if (emvTransParam != null) {
                obtain.writeInt(1);
                emvTransParam.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // com.renletro.emv2.TransactionProvider
    public int queryCardInfo(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvTransListener");
            obtain.writeString(str);
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // com.renletro.emv2.TransactionProvider
    public EmvTransResult processOnlineResponse(byte[] bArr, byte[] bArr2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvTransListener");
            obtain.writeByteArray(bArr);
            obtain.writeByteArray(bArr2);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            // Reverses the stub's encoding: a 0 flag gives null; otherwise the result is rebuilt
            // from the reply.
            return obtain2.readInt() != 0 ? (EmvTransResult) EmvTransResult.CREATOR.createFromParcel(obtain2) : null;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    @Override // com.renletro.emv2.TransactionProvider
    public void abort(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvTransListener");
            obtain.writeInt(i);
            this.remote.transact(5, obtain, obtain2, 0);
            // abort returns nothing but still reads the reply, so a remote failure surfaces here
            // as an exception.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
