/*
 * Client side of EmvResultListener: onResult writes the listener's token and the error code, sends
 * them as transaction 1 over the wrapped binder, and blocks until the reply arrives. The reply
 * carries no value and is read only to rethrow a remote exception; both parcels are recycled in
 * finally.
 */
package com.renletro.emv2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class EmvResultListenerProxy implements EmvResultListener {
    EmvResultListenerProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public void onResult(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.emv.EmvResultListener");
            obtain.writeInt(i);
            this.mRemote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    private IBinder mRemote;
}
