/*
 * Client-side IScanCallback that packs onScanResult into a one-way binder transaction on the
 * wrapped IBinder. ScanCallbackStub.asInterface creates it for non-local binders.
 */
package com.renletro.scanservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ScanCallbackProxy implements IScanCallback {
    ScanCallbackProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public void onScanResult(int count, String code) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(ScanCallbackStub.DESCRIPTOR);
            // Count is written before code, the order ScanCallbackStub reads them back in.
            data.writeInt(count);
            data.writeString(code);
            // Being one-way with no reply parcel, the call returns without waiting for the
            // receiver.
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
