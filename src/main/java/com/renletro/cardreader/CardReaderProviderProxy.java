/*
 * Calls a remote CardReaderProvider through its binder, sending getState as code 2 and
 * startReading as code 1 to match CardReaderProviderStub. Flags of 0 make each call block until
 * the reply arrives.
 */
package com.renletro.cardreader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CardReaderProviderProxy implements CardReaderProvider {
    private IBinder remote;

    CardReaderProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public int getState() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        int result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CardReaderProvider");
            this.remote.transact(2, data, reply, 0);
            // readException must come before the int is read, because the reply begins with the
            // exception header; a remote exception is rethrown here, and finally still recycles
            // both Parcels.
            reply.readException();
            result = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public int startReading(int cardReaderType, byte timeout, CardReaderListener cardReaderListener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        int result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CardReaderProvider");
            data.writeInt(cardReaderType);
            data.writeByte(timeout);
            // Only the listener's binder is sent. A null listener goes as a null binder and
            // reaches the service as null.
            data.writeStrongBinder(cardReaderListener != null ? cardReaderListener.asBinder() : null);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
