/*
 * Each ISonarService method builds a request parcel headed by SonarServiceStub.DESCRIPTOR, appends
 * its argument if it has one, and hands it to call with a fixed transaction code from 1 to 6. call
 * takes over the request parcel and recycles it with the reply, so a parcel must not be used after
 * it is passed in.
 */
package com.renletro.sonar;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of {@link SonarServiceStub}: each call writes what the Stub's onTransact reads for its code.
 */
class SonarServiceProxy implements ISonarService {
    SonarServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    private Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(SonarServiceStub.DESCRIPTOR);
        return data;
    }

    /**
     * Flags 0 make this a blocking call, and readException rethrows an exception the service put
     * into the reply; the finally block frees both parcels even when transact throws.
     */
    private void call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            mRemote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void sendCommand(byte cmd[]) throws RemoteException {
        Parcel data = request();
        data.writeByteArray(cmd);
        call(1, data);
    }

    @Override
    public void registerCallback(ISonarCallback stub) throws RemoteException {
        Parcel data = request();
        // A null callback goes out as a null binder, so the service is given no callback object.
        data.writeStrongBinder(stub != null ? stub.asBinder() : null);
        call(2, data);
    }

    @Override
    public void setMode(int mode) throws RemoteException {
        Parcel data = request();
        data.writeInt(mode);
        call(3, data);
    }

    @Override
    public void start() throws RemoteException {
        call(4, request());
    }

    @Override
    public void stop() throws RemoteException {
        call(5, request());
    }

    @Override
    public void reset() throws RemoteException {
        call(6, request());
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    private IBinder mRemote;
}
