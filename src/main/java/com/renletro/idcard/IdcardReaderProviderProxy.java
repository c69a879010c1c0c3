/*
 * Client-side Binder proxy that turns each IdcardReaderProvider call into a synchronous
 * transaction on the wrapped IBinder. Every method writes the interface descriptor token, then any
 * argument, sends a fixed transaction code (version 1, status 2, card info 3, image 4, data 5,
 * info 6), and reads a reply whose layout must match IdcardReaderProviderStub.onTransact.
 * IdcardReaderProviderStub.asInterface creates instances when the binder does not yield a local
 * object.
 */
package com.renletro.idcard;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IdcardReaderProviderProxy implements IdcardReaderProvider {
    /**
     * Binder that receives every transaction; asBinder returns it unchanged.
     */
    private IBinder remote;

    IdcardReaderProviderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public int getVersion() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        // The finally block recycles both parcels even when transact or readException throws.
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
            // Code 1 must match the stub's getVersion case; flag 0 makes the call block until the
            // reply arrives.
            remote.transact(1, obtain, obtain2, 0);
            // Rethrows on this side any exception the service wrote into the reply, before the
            // result is read.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public Bundle getInfo(String type) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
            // The key string follows the token, and the stub reads it back with readString in the
            // same order.
            obtain.writeString(type);
            remote.transact(6, obtain, obtain2, 0);
            obtain2.readException();
            // The reply carries an int presence flag before the Bundle; 0 means the service
            // returned null, so null is returned here.
            return obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int getStatus() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
            remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public Bundle getCardInfo() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
            // Codes 3, 4 and 5 select card info, image and data; each reply uses the same
            // presence-flag layout as getInfo.
            remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public Bundle getCardImage() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
            remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public Bundle getCardData() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
            remote.transact(5, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
