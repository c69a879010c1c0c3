/*
 * Binder interface for card events, written in the AIDL pattern. A Proxy writes the interface
 * token and one or two ints into a Parcel and transacts. In the receiving process Stub.onTransact
 * checks the token, reads the same ints in the same order and calls the implementation. Both ends
 * must agree on the transaction codes, which are fixed relative to FIRST_CALL_TRANSACTION in the
 * order onCardDetected, onError, onInfo.
 */
package com.pos.sdk.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Callback of the card service: a card found, an error, a state change
public interface IPosCardListener extends IInterface {
    void onCardDetected(int data) throws RemoteException;

    void onError(int errorCode, int data) throws RemoteException;

    void onInfo(int infoType, int data) throws RemoteException;

    public static abstract class Stub extends Binder implements IPosCardListener {
        private static final String DESCRIPTOR = "IPosCardListener";
        /**
         * Only the code tells the receiver which method to run, so changing these values breaks
         * any peer built with the old numbers.
         */
        static final int TRANSACTION_onCardDetected = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onInfo = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosCardListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosCardListener) {
                return (IPosCardListener) iin;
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
                // Answers a descriptor query, letting the other side check which interface this
                // binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCardDetected:
                    // enforceInterface throws SecurityException when the token written by the
                    // Proxy does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    onCardDetected(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onInfo:
                    data.enforceInterface(DESCRIPTOR);
                    onInfo(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which handles the remaining system
                    // transactions or returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPosCardListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCardDetected(int data) throws RemoteException {
                // Sends a single int to match the single readInt in onTransact, while the other
                // two calls send two.
                call(TRANSACTION_onCardDetected, data, 0, false);
            }

            @Override
            public void onError(int errorCode, int data) throws RemoteException {
                call(TRANSACTION_onError, errorCode, data, true);
            }

            @Override
            public void onInfo(int infoType, int data) throws RemoteException {
                call(TRANSACTION_onInfo, infoType, data, true);
            }

            private void call(int code, int first, int second, boolean two) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(first);
                    if (two) {
                        _data.writeInt(second);
                    }
                    // Flags 0 makes the call synchronous: the caller waits until the other side
                    // has written the reply.
                    mRemote.transact(code, _data, _reply, 0);
                    // readException rethrows an exception recorded in the reply, so a failure on
                    // the listener side shows up here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
