/*
 * Client-side proxy that turns getStatus into a blocking Binder transaction with code 1, sending
 * only the descriptor token and reading back one int.
 */
package com.renletro.cashdrawer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CashDrawerProviderProxy implements CashDrawerProvider {

    private IBinder remote;

    CashDrawerProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public int getStatus() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cashdrawer.CashDrawerProvider");
            // Code 1 must match the case in CashDrawerProviderStub.onTransact that calls
            // getStatus.
            this.remote.transact(1, _data, _reply, 0);
            // Rethrows an exception the service reported before the int is read.
            _reply.readException();
            int result = _reply.readInt();
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
