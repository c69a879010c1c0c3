/*
 * Client-side ISonarCallback that sends onSonarData as a synchronous transaction with code 1,
 * blocking until the receiver returns.
 */
package com.renletro.sonar;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SonarCallbackProxy implements ISonarCallback {
    SonarCallbackProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public void onSonarData(byte data[]) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(SonarCallbackStub.DESCRIPTOR);
            _data.writeByteArray(data);
            mRemote.transact(1, _data, _reply, 0);
            // Rethrows any exception the receiving stub recorded in the reply; the finally block
            // recycles both parcels even when transact or this line throws.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    private IBinder mRemote;
}
