/*
 * Service side of the same interface: an abstract Binder that a concrete service extends by
 * implementing the IHsmProvider methods. Incoming calls arrive in onTransact, which switches on
 * the transaction code, checks the interface token, reads the arguments in the order
 * HsmProviderProxy wrote them, calls the matching abstract method, and writes the no-exception
 * marker and then the result. asInterface is the entry point for clients: it turns a raw IBinder
 * into an IHsmProvider, either the local object itself or a new HsmProviderProxy. The transaction
 * code constants at the end are the shared numbering both sides must agree on.
 */
package com.renletro.hsm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Subclasses supply the actual key operations; this class only translates between parcels and
 * method calls.
 */
public abstract class HsmProviderStub extends Binder implements IHsmProvider {

    /**
     * Returns null for a null binder, so callers must check the result before use.
     */
    public static IHsmProvider asInterface(final IBinder obj) {
        if (obj == null)
            return null;

        // A binder living in the same process can return its own IHsmProvider here, letting calls
        // skip parceling entirely.
        IInterface iface = obj.queryLocalInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
        if ((iface != null) && (iface instanceof IHsmProvider)) {
            return (IHsmProvider) iface;
        }

        // A fresh proxy is created on each call for a remote binder; nothing is cached.
        return new HsmProviderProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case returns true to report the call as handled; any other code falls through to
        // the default Binder handling below.
        switch (code) {
            // Answers a descriptor query with the same token string the proxy writes, without
            // calling into the subclass.
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.start.smartpos.aidl.device.hsm.HSMProvider");
                return true;
            }
            case TRANSACTION_generateRandom: {
                // enforceInterface throws a SecurityException when the caller's token differs, so
                // no argument is read from a foreign parcel.
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                int size = data.readInt();
                byte[] result = generateRandom(size);
                // Written before the result so the proxy's readException consumes it and then
                // finds the array.
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
            case TRANSACTION_setKeyIndex: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                // A string and two ints, read in the order setKeyIndex's proxy method writes them.
                String alias = data.readString();
                int keyIndexFrom = data.readInt();
                int keyIndexTo = data.readInt();
                int result = setKeyIndex(alias, keyIndexFrom, keyIndexTo);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_hasKey: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                String alias = data.readString();
                int result = hasKey(alias);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_encrypt: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                String alias = data.readString();
                // The int read here is the proxy's flag argument, passed on unchanged as the
                // second parameter.
                int mode = data.readInt();
                final byte[] srcData = data.createByteArray();
                byte[] result = encrypt(alias, mode, srcData);
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }

            case TRANSACTION_decrypt: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                String alias = data.readString();
                int mode = data.readInt();
                final byte[] srcData = data.createByteArray();
                // Same layout as the encrypt case; only the code selects decrypt instead.
                byte[] result = decrypt(alias, mode, srcData);
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
            case TRANSACTION_verifySignature: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                String alias = data.readString();
                String algorithm = data.readString();
                // The array comes third and the int fourth, matching verifySignature's write
                // order; swapping these reads would misparse the parcel.
                final byte[] signData = data.createByteArray();
                int flag = data.readInt();
                int result = verifySignature(alias, algorithm, signData, flag);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_verifyMac: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                int index = data.readInt();
                // This string is the second field the proxy writes for verifyMac and is passed as
                // the second parameter.
                String algorithm = data.readString();
                final byte[] signData = data.createByteArray();
                int flag = data.readInt();
                int result = verifyMac(index, algorithm, signData, flag);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_exportKey: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                int keyIndex = data.readInt();
                String password = data.readString();
                int kty = data.readInt();
                // The exported bytes are written back as is; a null result reaches the client as
                // null.
                byte[] signData = exportKey(keyIndex, password, kty);
                reply.writeNoException();
                reply.writeByteArray(signData);
                return true;
            }
            case TRANSACTION_deleteKey: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                int keyIndex = data.readInt();
                // The int is read before the string here, as deleteKey's proxy method writes them.
                String alias = data.readString();
                int result = deleteKey(keyIndex, alias);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_deriveKey: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                String alias = data.readString();
                final String info = data.readString();
                byte[] result = deriveKey(alias, info);
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
            case TRANSACTION_getTime: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                // No arguments are read; the reply carries the exception marker and one long.
                long result = getTime();
                reply.writeNoException();
                reply.writeLong(result);
                return true;
            }
            case TRANSACTION_generateMac: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                int index = data.readInt();
                final byte[] srcData = data.createByteArray();
                byte[] result = generateMac(index, srcData);
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
            case TRANSACTION_signData: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                String alias = data.readString();
                // The two arrays are read in write order, content first and options second.
                final byte[] content = data.createByteArray();
                final byte[] options = data.createByteArray();
                byte[] result = signData(alias, content, options);
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
            case TRANSACTION_unwrapKey: {
                data.enforceInterface("com.start.smartpos.aidl.device.hsm.HSMProvider");
                String alias = data.readString();
                final byte[] keyData = data.createByteArray();
                final byte[] options = data.createByteArray();
                byte[] result = unwrapKey(alias, keyData, options);
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
        }

        // Unknown codes go to Binder's default handling rather than being rejected here.
        return super.onTransact(code, data, reply, flags);

    }

    /**
     * Codes are FIRST_CALL_TRANSACTION plus an offset; for example getTime is
     * FIRST_CALL_TRANSACTION + 10, which is 11 because the base is 1. Client and service must be
     * built with the same table, since renumbering any entry sends calls to the wrong case.
     */
    static final int TRANSACTION_generateRandom = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setKeyIndex = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_hasKey = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_encrypt = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_decrypt = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_verifySignature = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_verifyMac = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_exportKey = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_deleteKey = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_deriveKey = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getTime = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_generateMac = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_signData = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_unwrapKey = (IBinder.FIRST_CALL_TRANSACTION + 13);

}
