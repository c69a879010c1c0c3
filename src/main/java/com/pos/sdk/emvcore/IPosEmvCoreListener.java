/*
 * Lets the EMV core service report card detection, progress states and errors to a client over
 * Binder. A client subclasses Stub and implements the three callbacks. The service holds only an
 * IBinder, so asInterface gives it a Proxy whose methods write the arguments into a Parcel and
 * send them. Stub.onTransact reads them back in the same order and calls the client's method, so
 * each transaction code and its argument order must match on both sides.
 */
package com.pos.sdk.emvcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Callback of the EMV core service: a card found on a face, an error, a state change (with their texts)
public interface IPosEmvCoreListener extends IInterface {
    void onDetected(int face) throws RemoteException;

    void onInfo(int state, String info) throws RemoteException;

    void onError(int error, String errorinfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IPosEmvCoreListener {
        /**
         * The Proxy writes this token ahead of every call's arguments, and onTransact checks it
         * with enforceInterface, so both ends need the same string.
         */
        private static final String DESCRIPTOR = "IPosEmvCoreListener";
        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION; renumbering only one side
         * would send a call to the wrong method.
         */
        static final int TRANSACTION_onDetected = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosEmvCoreListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Inside the same process the Stub itself is found and its methods run directly,
            // without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosEmvCoreListener) {
                return (IPosEmvCoreListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the framework's query for the interface name.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onDetected:
                    data.enforceInterface(DESCRIPTOR);
                    onDetected(data.readInt());
                    // The Proxy calls readException on the reply, so a successful call must mark
                    // the reply as carrying no exception.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onInfo:
                    data.enforceInterface(DESCRIPTOR);
                    onInfo(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPosEmvCoreListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onDetected(int face) throws RemoteException {
                // onDetected carries only an int, so it builds its parcel here rather than going
                // through call.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(face);
                    // Flags 0 make the call synchronous: the caller waits until the client's
                    // method has returned.
                    mRemote.transact(TRANSACTION_onDetected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onInfo(int state, String info) throws RemoteException {
                call(TRANSACTION_onInfo, state, info);
            }

            @Override
            public void onError(int error, String errorinfo) throws RemoteException {
                call(TRANSACTION_onError, error, errorinfo);
            }

            /**
             * Shared by onInfo and onError, whose arguments are one int then one string, the order
             * onTransact reads them in.
             */
            private void call(int code, int value, String text) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    _data.writeString(text);
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
