/*
 * Client-side Binder proxy for a contactless card reader service. Each method writes the interface
 * descriptor token and its arguments into a fresh Parcel, then sends a blocking transaction with a
 * fixed code from 1 to 10. It then rethrows any exception the service reported and decodes the
 * reply. The transaction codes and the order in which arguments are written are the wire contract
 * with the service-side dispatcher, so changing either one breaks calls. The only state kept is
 * the remote binder, and both Parcels are recycled in a finally block whether the call succeeds or
 * throws.
 */
package com.renletro.cardreader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class RFCardProviderProxy implements RFCardProvider {

    /**
     * Every transaction is sent through this binder; it is set once in the constructor, and
     * asBinder returns it as it is.
     */
    private IBinder remote;

    RFCardProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public boolean isPresent() throws RemoteException {
        // Parcels come from a shared pool, so each one must be recycled after use; the finally
        // block does this even when transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean result;
        try {
            // The descriptor token lets the receiving side check, through enforceInterface, that
            // the call targets this interface; it must match the service's descriptor exactly or
            // the call is rejected.
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            // Flags 0 makes this a blocking two-way call, so _reply already holds the service's
            // answer when transact returns.
            this.remote.transact(1, _data, _reply, 0);
            // readException must come before any result is read: it consumes the status header the
            // service writes first and rethrows a reported exception instead of returning a value.
            _reply.readException();
            // The boolean travels as an int, and any non-zero value counts as true, so 1 and -1
            // both give true.
            result = _reply.readInt() != 0;
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean reset() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean result;
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            // Same layout as isPresent; only transaction code 2 tells the service this is a reset.
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            result = _reply.readInt() != 0;
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] transmit(byte[] bytes) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        byte[] result;
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            // writeByteArray stores the length ahead of the bytes, so a null array and an empty
            // array reach the service as different values.
            _data.writeByteArray(bytes);
            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
            // createByteArray allocates a new array of the length the service wrote; a null array
            // written on the other side comes back as null.
            result = _reply.createByteArray();
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] getUid() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        byte[] result;
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            this.remote.transact(4, _data, _reply, 0);
            _reply.readException();
            // The value is returned after the finally block rather than inside the try; the effect
            // is the same because the Parcels are not touched after this line.
            result = _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return result;
    }

    @Override
    public int authenticate(byte address, int keyType) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            // The address byte goes first and the keyType int second; the service must read them
            // in this order.
            _data.writeByte(address);
            _data.writeInt(keyType);
            this.remote.transact(5, _data, _reply, 0);
            _reply.readException();
            int result = _reply.readInt();
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int readData(byte address, int keyType) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            _data.writeByte(address);
            _data.writeInt(keyType);
            // readData sends the same address-then-keyType layout as authenticate, so only code 6
            // versus 5 tells the two calls apart on the service side.
            this.remote.transact(6, _data, _reply, 0);
            _reply.readException();
            int result = _reply.readInt();
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] readBlock(byte address) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        byte[] result;
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            _data.writeByte(address);
            this.remote.transact(7, _data, _reply, 0);
            _reply.readException();
            result = _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return result;
    }

    @Override
    public int writeBlock(byte address, byte[] data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            // The address byte precedes the array; the array's own length is embedded by
            // writeByteArray.
            _data.writeByte(address);
            _data.writeByteArray(data);
            this.remote.transact(8, _data, _reply, 0);
            _reply.readException();
            int _ret = _reply.readInt();
            return _ret;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int writeData(int valueBlockLength, byte address, byte[] valueBlock) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            // The length is sent as its own int ahead of the address, separate from the length
            // writeByteArray embeds, and the proxy does not compare the two.
            _data.writeInt(valueBlockLength);
            _data.writeByte(address);
            _data.writeByteArray(valueBlock);
            this.remote.transact(9, _data, _reply, 0);
            _reply.readException();
            int result = _reply.readInt();
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] getAtr() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        byte[] result;
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.RFCardProvider");
            // Code 10 carries no arguments beyond the descriptor token; the reply is a byte array,
            // possibly null.
            this.remote.transact(10, _data, _reply, 0);
            _reply.readException();
            result = _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return result;
    }
}
