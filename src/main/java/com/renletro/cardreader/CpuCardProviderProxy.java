/*
 * Implements CpuCardProvider by marshalling each call into a Parcel and sending it synchronously
 * over the remote binder. Each method is bound to the code CpuCardProviderStub switches on:
 * isPresent 1, resetCard 2, exchangeApdu 3, getAtr 4, powerOn 5, readBlock 6, writeBlock 7,
 * verifyKey 8. Each call writes the interface token and then its arguments, and reads the reply as
 * an exception header followed by the result. Both Parcels are obtained per call and recycled in
 * finally, even when transact or readException throws.
 */
package com.renletro.cardreader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CpuCardProviderProxy implements CpuCardProvider {
    /**
     * Binder of the remote service, set once in the constructor and returned by asBinder.
     */
    private IBinder remote;

    CpuCardProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public boolean resetCard() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        boolean result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // Booleans travel as ints, so any nonzero value means true; the stub writes 1 or 0.
            result = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public boolean isPresent() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        boolean result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            // Uses code 1 while resetCard uses 2; the codes follow the stub's switch, not the
            // order of methods in this class.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public byte[] getAtr() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        byte[] result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            // createByteArray returns null when the stub wrote a null array, so the ATR may come
            // back null.
            result = reply.createByteArray();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public boolean powerOn(int slot) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        boolean result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            // The slot is the only argument; the stub reads it back with readInt.
            data.writeInt(slot);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public byte[] exchangeApdu(byte[] apdu) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        byte[] result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            // A null apdu is written as length -1 and reaches the service as null; otherwise the
            // bytes are sent after a length prefix.
            data.writeByteArray(apdu);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            result = reply.createByteArray();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public byte[] readBlock(int index, long section, long offset) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        byte[] result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            // The order int, long, long must match the stub, which reads index, section and offset
            // in that order because Java evaluates call arguments left to right.
            data.writeInt(index);
            data.writeLong(section);
            data.writeLong(offset);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
            result = reply.createByteArray();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public int writeBlock(int index, long section, byte[] blockData) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        int result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            data.writeInt(index);
            data.writeLong(section);
            // The array follows the two numbers, and the stub reads it last with createByteArray.
            data.writeByteArray(blockData);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            result = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public int verifyKey(int keyType, byte[] key) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        int result;
        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CpuCardProvider");
            data.writeInt(keyType);
            // keyType is written before key. The int result is returned exactly as the service
            // gives it, with no meaning applied here.
            data.writeByteArray(key);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            result = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
