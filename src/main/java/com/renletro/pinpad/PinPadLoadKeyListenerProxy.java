/*
 * Client proxy that sends onKeysLoaded to a remote listener as synchronous transaction 1, blocking
 * until the reply arrives.
 */
package com.renletro.pinpad;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class PinPadLoadKeyListenerProxy implements PinPadLoadKeyListener {
    private IBinder remote;

    PinPadLoadKeyListenerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public void onKeysLoaded(List list) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.start.smartpos.aidl.device.pinpad.PinPadLoadKeyListener");
            // The list is written as typed Parcelables, and the stub decodes them with
            // PinPadOptions.CREATOR, so elements must be PinPadOptions.
            obtain.writeTypedList(list);
            remote.transact(1, obtain, obtain2, 0);
            // Surfaces here any exception the listener wrote into the reply.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
