/*
 * Defines the Binder contract for a system device service. Its operations cover beeper control,
 * status checks, polling on and off, a communication test, logo download, a version query, the
 * cash box, storage read and write, an RF LED, sleep, and two file-based upgrades that report back
 * through IUpgradeCallBack. A client turns an IBinder into an ISystemDev with Stub.asInterface.
 * Across processes the client gets a Proxy, which writes the interface token and arguments into a
 * Parcel, calls transact with a numeric code and unpacks the reply. On the service side a Stub
 * subclass receives onTransact, checks the token, reads the arguments in the same order, runs its
 * own implementation and writes the result back.
 */
package com.dralero.dev.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * Methods returning int hand back a status code unchanged from the implementation. Methods
 * returning BinderRet pair a code with a byte array, which SystemDevManager reads through getRet
 * and getData. The BinderRet methods can also return null.
 */
public interface ISystemDev extends IInterface {
    int beeper(byte beepType) throws RemoteException;

    int checkDevStatus(byte type) throws RemoteException;

    int closePolling() throws RemoteException;

    BinderRet comTest(byte[] commData) throws RemoteException;

    int downloadLogo(byte logoIdx, byte[] logoInfo) throws RemoteException;

    BinderRet getSystemVersion() throws RemoteException;

    int openPolling() throws RemoteException;

    int popCashBox() throws RemoteException;

    BinderRet readStorage(int uiOffset, int uiLen) throws RemoteException;

    int setRFLed(byte[] ledData) throws RemoteException;

    int sleep() throws RemoteException;

    void updateFontImg(String filePath, IUpgradeCallBack callBack) throws RemoteException;

    void updateK21(String filePath, IUpgradeCallBack callBack) throws RemoteException;

    int writeStorage(int uiOffset, byte[] baData) throws RemoteException;

    public static abstract class Stub
    extends Binder
    implements ISystemDev {
        /**
         * Interface token. The Proxy writes it before any argument, and onTransact checks it with
         * enforceInterface. The constructor, asInterface and every Proxy method repeat it as a
         * literal, so renaming it means changing every copy or the check fails.
         */
        private static final String DESCRIPTOR = "com.dralero.dev.system.ISystemDev";
        /**
         * Transaction codes, numbered out of declaration order. For each method, the value here
         * must equal both its case label in onTransact and the literal its Proxy method passes to
         * transact. Otherwise a call is dispatched to a different operation.
         */
        static final int TRANSACTION_beeper = 1;
        static final int TRANSACTION_checkDevStatus = 5;
        static final int TRANSACTION_closePolling = 10;
        static final int TRANSACTION_comTest = 7;
        static final int TRANSACTION_downloadLogo = 8;
        static final int TRANSACTION_getSystemVersion = 3;
        static final int TRANSACTION_openPolling = 9;
        static final int TRANSACTION_popCashBox = 14;
        static final int TRANSACTION_readStorage = 2;
        static final int TRANSACTION_setRFLed = 13;
        static final int TRANSACTION_sleep = 6;
        static final int TRANSACTION_updateFontImg = 12;
        static final int TRANSACTION_updateK21 = 11;
        static final int TRANSACTION_writeStorage = 4;

        /**
         * Registers this object as the local implementation for the descriptor. This is what lets
         * queryLocalInterface in asInterface find it when the caller and the service share a
         * process.
         */
        public Stub() {
            this.attachInterface(this, "com.dralero.dev.system.ISystemDev");
        }

        /**
         * Returns null for a null binder. When the binder is a Stub in this process, it returns
         * that object itself, so calls become plain Java calls with no parceling. Otherwise it
         * wraps the binder in a new Proxy on each call.
         */
        public static ISystemDev asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.dralero.dev.system.ISystemDev");
            if (iin != null && iin instanceof ISystemDev) {
                return (ISystemDev)iin;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            BinderRet binderRet = null;
            int result;
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.beeper(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right. The first readInt therefore yields
                    // the offset and the second the length, matching the Proxy's write order.
                    BinderRet storageRet = this.readStorage(data.readInt(), data.readInt());
                    reply.writeNoException();
                    // A nullable parcelable goes out as a marker int: 1 followed by the object, or
                    // 0 alone. The Proxy reads the marker to decide whether to call CREATOR. Flag
                    // 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    if (storageRet != null) {
                        reply.writeInt(1);
                        storageRet.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    binderRet = this.getSystemVersion();
                    reply.writeNoException();
                    if (binderRet != null) {
                        reply.writeInt(1);
                        binderRet.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray reads the length-prefixed array that writeByteArray
                    // produced. It yields null when the caller sent a null array.
                    result = this.writeStorage(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.checkDevStatus(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.sleep();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    binderRet = this.comTest(data.createByteArray());
                    reply.writeNoException();
                    if (binderRet != null) {
                        reply.writeInt(1);
                        binderRet.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    // The byte index is read before the array because the Proxy writes logoIdx
                    // first. Swapping either side would misread both values.
                    result = this.downloadLogo(data.readByte(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.openPolling();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.closePolling();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder, and asInterface turns it into a proxy
                    // back to the caller, or null if none was sent. Only the exception header is
                    // replied, because updateK21 returns nothing; progress and outcome go through
                    // the callback instead.
                    this.updateK21(data.readString(), IUpgradeCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same wire layout as updateK21, a path string then a callback binder,
                    // differing only in the code and the implementation method called.
                    this.updateFontImg(data.readString(), IUpgradeCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.setRFLed(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Code 14 has no body of its own. It leaves the switch and reaches the statements
                // after it, which run popCashBox. Every other path inside the switch returns, so
                // only code 14 gets there.
                case 14:
            }
            data.enforceInterface(DESCRIPTOR);
            result = this.popCashBox();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        /**
         * Client side used when the service lives in another process. Every call passes flags 0 to
         * transact, so it is a two-way call that blocks until the service replies.
         */
        static class Proxy
        implements ISystemDev {
            /**
             * Binder of the remote service, returned unchanged by asBinder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int beeper(byte beepType) throws RemoteException {
                // Pattern shared by each Proxy method: obtain two pooled parcels, write the token
                // and then the arguments, transact, and let readException rethrow any exception
                // the service reported. It then reads the result and recycles both parcels in
                // finally, even if transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    data.writeByte(beepType);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int checkDevStatus(byte type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    data.writeByte(type);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int closePolling() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public BinderRet comTest(byte[] commData) throws RemoteException {
                BinderRet binderRet;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    data.writeByteArray(commData);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    // A marker of 0 yields null, so comTest, getSystemVersion and readStorage can
                    // return null to their callers. The object is fully read before finally
                    // recycles the reply parcel.
                    binderRet = reply.readInt() != 0 ? (BinderRet) BinderRet.CREATOR.createFromParcel(reply) : null;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return binderRet;
            }

            @Override
            public int downloadLogo(byte logoIdx, byte[] logoInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    data.writeByte(logoIdx);
                    data.writeByteArray(logoInfo);
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the same token the Proxy writes into each request.
             */
            public String getInterfaceDescriptor() {
                return "com.dralero.dev.system.ISystemDev";
            }

            @Override
            public BinderRet getSystemVersion() throws RemoteException {
                BinderRet binderRet;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    binderRet = reply.readInt() != 0 ? (BinderRet) BinderRet.CREATOR.createFromParcel(reply) : null;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return binderRet;
            }

            @Override
            public int openPolling() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int popCashBox() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public BinderRet readStorage(int uiOffset, int uiLen) throws RemoteException {
                BinderRet binderRet;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    // Offset then length, the order case 2 of onTransact reads them in.
                    data.writeInt(uiOffset);
                    data.writeInt(uiLen);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    binderRet = reply.readInt() != 0 ? (BinderRet) BinderRet.CREATOR.createFromParcel(reply) : null;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return binderRet;
            }

            @Override
            public int setRFLed(byte[] ledData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    data.writeByteArray(ledData);
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int sleep() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateFontImg(String filePath, IUpgradeCallBack callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    data.writeString(filePath);
                    // A null callback is sent as a null binder, which the service side's
                    // asInterface turns back into null.
                    data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateK21(String filePath, IUpgradeCallBack callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    data.writeString(filePath);
                    data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int writeStorage(int uiOffset, byte[] baData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dralero.dev.system.ISystemDev");
                    data.writeInt(uiOffset);
                    // Offset is written before the array, matching the read order in case 4 of
                    // onTransact.
                    data.writeByteArray(baData);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
