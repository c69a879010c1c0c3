/*
 * Binder interface for a PSAM card service with four calls: reset, send an APDU, set the CLK value
 * and set the ETU value. Stub is the service side: its constructor attaches it under DESCRIPTOR,
 * and onTransact checks the token, reads the arguments, calls the implementing method and writes
 * the reply. Proxy is the client side: it writes DESCRIPTOR and the arguments into a Parcel,
 * transacts with the matching code and reads the reply in the same order. Both sides must agree on
 * the codes and on the reply layout. That layout is an exception header followed by a plain int
 * for setCLK and setETU, or by a 1/0 presence flag and then a BinderRet for reset and sendApdu.
 */
package com.dralero.dev.psamcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public interface IPSAMCard extends IInterface {
    public static abstract class Stub extends Binder implements IPSAMCard {
        /**
         * Written by every Proxy call and checked by enforceInterface; it is also the key for
         * queryLocalInterface, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.dralero.dev.psamcard.IPSAMCard";
        /**
         * The codes are not in declaration order: setETU is 3 and setCLK is 4. Proxy passes the
         * literal numbers, so these must match onTransact's cases.
         */
        static final int TRANSACTION_reset = 1;
        static final int TRANSACTION_sendApdu = 2;
        static final int TRANSACTION_setCLK = 4;
        static final int TRANSACTION_setETU = 3;

        static class Proxy implements IPSAMCard {
            /**
             * Binder of the service; every call goes through its transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public BinderRet reset() throws RemoteException {
                BinderRet _result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 1 is reset; flags 0 makes a two-way call that blocks until the reply
                    // arrives.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows an exception recorded by the service side before any result is
                    // read.
                    _reply.readException();
                    // A nonzero flag means a BinderRet follows; 0 means the service returned null,
                    // and null is returned here as well.
                    if (_reply.readInt() != 0) {
                        _result = (BinderRet) BinderRet.CREATOR.createFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    // Both parcels go back to the pool even when transact or reading throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public BinderRet sendApdu(byte[] apdu) throws RemoteException {
                BinderRet _result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray records the length, or -1 for null, so that createByteArray
                    // on the service side can rebuild the array.
                    _data.writeByteArray(apdu);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = (BinderRet) BinderRet.CREATOR.createFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setCLK(byte CLK) throws RemoteException {
                // The -1 holds only until the reply is read; a failure throws instead of returning
                // it.
                int _result = -1;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(CLK);
                    // Code 4 is setCLK, matching case 4 in onTransact.
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setETU(byte ETU) throws RemoteException {
                int _result = -1;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ETU);
                    // Code 3 is setETU, matching case 3 in onTransact.
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Lets asInterface in the same process find this object through queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from the same process returns the Stub itself without
         * parceling; any other binder is wrapped in a new Proxy.
         */
        public static IPSAMCard asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IPSAMCard)) {
                return new Proxy(obj);
            }
            return (IPSAMCard) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            BinderRet _result;
            switch (code) {
                case 1:
                    // Rejects a call whose interface token is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    _result = reset();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the object as a return
                        // value.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    _result = sendApdu(data.createByteArray());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads one byte, as Proxy.setETU wrote it, and returns the int result.
                    int _result2 = setETU(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    int _result3 = setCLK(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    return true;
                // IBinder.INTERFACE_TRANSACTION, the descriptor query; it is answered with
                // DESCRIPTOR alone and no exception header.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    public BinderRet reset() throws RemoteException;

    public BinderRet sendApdu(byte[] apdu) throws RemoteException;

    public int setCLK(byte CLK) throws RemoteException;

    public int setETU(byte ETU) throws RemoteException;
}
