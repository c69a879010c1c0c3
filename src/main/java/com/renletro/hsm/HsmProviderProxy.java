/*
 * Client side of a cross-process key-service interface: each method packs its arguments into a
 * Parcel, sends it through the wrapped IBinder with a numeric transaction code from
 * HsmProviderStub, and unpacks a single result from the reply. Every method follows the same
 * sequence: obtain two parcels, write the interface token, write the arguments in a fixed order,
 * transact, check for a remote exception, read the result, and recycle both parcels. The write
 * order in each method has to match the read order in the matching case of
 * HsmProviderStub.onTransact, because the Parcel carries no field names, only positions.
 */
package com.renletro.hsm;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Package-private, so callers only receive it through HsmProviderStub.asInterface, which never
 * passes it a null binder.
 */
class HsmProviderProxy implements IHsmProvider {

    /**
     * The single channel for every transaction; asBinder hands back this same object.
     */
    private IBinder remote;

    HsmProviderProxy(IBinder obj) {
        this.remote = obj;
    }

    @Override
    public byte[] generateRandom(int size) throws RemoteException {
        // Parcels come from a shared pool, so both are recycled in the finally block even when
        // transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token goes first because the stub's enforceInterface reads and checks it before
            // any argument.
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            _data.writeInt(size);
            // Flags 0 makes this a synchronous call: transact blocks until the service has filled
            // the reply.
            remote.transact(HsmProviderStub.TRANSACTION_generateRandom, _data, _reply, 0);
            // Rethrows an exception the service wrote into the reply; on success it consumes the
            // marker from writeNoException, so the next read lands on the result.
            _reply.readException();
            // The result is read before the finally block runs, because reading a recycled Parcel
            // is not valid; a null array written by the service comes back as null.
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int setKeyIndex(String alias, int keyIndexFrom, int keyIndexTo)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // The alias, then from, then to; the stub reads a string and two ints in this order.
            _data.writeString(alias);
            _data.writeInt(keyIndexFrom);
            _data.writeInt(keyIndexTo);
            remote.transact(HsmProviderStub.TRANSACTION_setKeyIndex, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int hasKey(String alias) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // A single string argument; the reply carries one int.
            _data.writeString(alias);
            remote.transact(HsmProviderStub.TRANSACTION_hasKey, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] signData(final String alias, final byte[] content, byte[] options)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            _data.writeString(alias);
            // Two arrays back to back; a null array is encoded as length -1 and the stub gets null
            // back from createByteArray.
            _data.writeByteArray(content);
            _data.writeByteArray(options);
            remote.transact(HsmProviderStub.TRANSACTION_signData, _data, _reply, 0);
            _reply.readException();
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int verifySignature(final String alias, final String algorithm, final byte[] content, final int flag)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // Two strings, then the array, then the int, in the order verifySignature's case reads
            // them.
            _data.writeString(alias);
            _data.writeString(algorithm);
            _data.writeByteArray(content);
            _data.writeInt(flag);
            remote.transact(HsmProviderStub.TRANSACTION_verifySignature, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] deriveKey(final String alias, final String info)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            _data.writeString(alias);
            // Both strings are written as is; a null string travels as null and reaches the stub
            // as null.
            _data.writeString(info);
            remote.transact(HsmProviderStub.TRANSACTION_deriveKey, _data, _reply, 0);
            _reply.readException();
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] encrypt(final String alias, final int flag, final byte[] content) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // Alias, then flag, then content; decrypt uses exactly the same layout, and only the
            // transaction code tells the two apart.
            _data.writeString(alias);
            _data.writeInt(flag);
            _data.writeByteArray(content);
            remote.transact(HsmProviderStub.TRANSACTION_encrypt, _data, _reply, 0);
            _reply.readException();
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int verifyMac(final int index,final  String alias, final byte[] content, final int flag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // Unlike verifySignature, the int goes first here; the stub's verifyMac case reads
            // int, string, array, int.
            _data.writeInt(index);
            _data.writeString(alias);
            _data.writeByteArray(content);
            _data.writeInt(flag);
            remote.transact(HsmProviderStub.TRANSACTION_verifyMac, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] exportKey(final int index, final String password, final int kty) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // Index and kty are plain ints around the password string; the reply is a byte array
            // that may be null.
            _data.writeInt(index);
            _data.writeString(password);
            _data.writeInt(kty);
            remote.transact(HsmProviderStub.TRANSACTION_exportKey, _data, _reply, 0);
            _reply.readException();
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }


    @Override
    public int deleteKey(final int keyIndex, final String alias) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // The int comes before the string, the reverse of most alias-based calls, and the
            // stub's deleteKey case reads them in this order.
            _data.writeInt(keyIndex);
            _data.writeString(alias);
            remote.transact(HsmProviderStub.TRANSACTION_deleteKey, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] decrypt(final String alias, final int flag, final byte[] content) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            _data.writeString(alias);
            _data.writeInt(flag);
            // The content array goes last; the stub reads it with createByteArray after the int.
            _data.writeByteArray(content);
            remote.transact(HsmProviderStub.TRANSACTION_decrypt, _data, _reply, 0);
            _reply.readException();
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public long getTime() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // No arguments follow the token; the reply holds one long after the exception marker.
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            remote.transact(HsmProviderStub.TRANSACTION_getTime, _data, _reply, 0);
            _reply.readException();
            return _reply.readLong();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] generateMac(final int index, final byte[] content) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // The index is read first on the service side, then the array to be processed.
            _data.writeInt(index);
            _data.writeByteArray(content);
            remote.transact(HsmProviderStub.TRANSACTION_generateMac, _data, _reply, 0);
            _reply.readException();
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] unwrapKey(final String alias, final byte[] keyData, byte[] options)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.start.smartpos.aidl.device.hsm.HSMProvider");
            // Same layout as signData: one string and two arrays, with options allowed to be null.
            _data.writeString(alias);
            _data.writeByteArray(keyData);
            _data.writeByteArray(options);
            remote.transact(HsmProviderStub.TRANSACTION_unwrapKey, _data, _reply, 0);
            _reply.readException();
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Returns the same binder given to the constructor, so comparing asBinder results identifies
     * the remote object.
     */
    @Override
    public IBinder asBinder() {
        return remote;
    }

}
