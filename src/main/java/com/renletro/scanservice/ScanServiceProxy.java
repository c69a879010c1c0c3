/*
 * Client-side IScanService that packs registerCallback into a one-way transaction with code 1. It
 * sends the callback as a binder so the service can call back into this process.
 */
package com.renletro.scanservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ScanServiceProxy implements IScanService {
    ScanServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public void registerCallback(int count, IScanCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(ScanServiceStub.DESCRIPTOR);
            data.writeInt(count);
            // A null callback goes out as a null binder, which ScanCallbackStub.asInterface turns
            // back into null on the receiving side.
            data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
            mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    private IBinder mRemote;
}
