/*
 * Client-side proxy with two methods, setConfig on code 1 and getConfig on code 2. Each sends the
 * descriptor token plus its int arguments in a blocking Binder transaction, rethrows any exception
 * the service reported, and then decodes the reply. Both Parcels are recycled in finally blocks.
 */
package com.renletro.devicemanager;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class DeviceManagerProviderProxy implements DeviceManagerProvider {

    private IBinder remote;

    DeviceManagerProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public int setConfig(int code, int dataSize) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.devicemanager.DeviceManagerProvider");
            // code and dataSize are written in this order and read back in the same order by
            // DeviceManagerProviderStub; swapping them would pass each value as the other.
            _data.writeInt(code);
            _data.writeInt(dataSize);
            // Code 1 must match the setConfig case in DeviceManagerProviderStub.onTransact.
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
            int result = _reply.readInt();
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String getConfig(int code) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        String result;
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.devicemanager.DeviceManagerProvider");
            _data.writeInt(code);
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            // readString returns null if the service wrote a null string, so callers can receive
            // null.
            result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return result;
    }
}
