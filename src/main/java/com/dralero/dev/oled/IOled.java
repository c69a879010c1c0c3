/*
 * Binder contract for an OLED display with two calls: show takes two byte arrays and clear takes
 * none, and each returns an int. Stub is the service side: onTransact checks the interface token,
 * reads the arguments, calls the implementation and writes a no-exception marker followed by the
 * int result. Proxy is the client side: it writes the token and the arguments in the same order,
 * transacts with the matching code and reads the reply back in the same order. asInterface picks
 * between the local object and a Proxy.
 */
package com.dralero.dev.oled;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IOled
 * @description IOled
 */
public interface IOled extends IInterface {
    public int show(byte[] byteLine1, byte[] byteLine2) throws RemoteException;
    public int clear() throws RemoteException;
    
    public static abstract class Stub extends Binder implements IOled {
        /**
         * Written as the interface token by Proxy and checked by enforceInterface in onTransact,
         * so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.dralero.dev.oled.IOled";
        static final int TRANSACTION_show = FIRST_CALL_TRANSACTION;
        /**
         * Codes are FIRST_CALL_TRANSACTION and the next value. Client and service must agree on
         * this numbering.
         */
        static final int TRANSACTION_clear = FIRST_CALL_TRANSACTION+1;
        
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it when the
            // caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }
        
        public static IOled asInterface(IBinder obj) {
            if(obj == null) return null;
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            
            // A same-process caller gets the object itself and skips parceling. Any other binder
            // is wrapped in a Proxy.
            if(iface != null && iface instanceof IOled) {
                return (IOled) iface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                int flags) throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION: {
                // Answers the framework's descriptor query with this interface's name.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_show: {
                data.enforceInterface(DESCRIPTOR);
                
                // Read in the order Proxy.show writes them: line one first, then line two.
                byte[] byteLine1 = data.createByteArray();
                byte[] byteLine2 = data.createByteArray();
                
                int result = show(byteLine1, byteLine2);
                // The marker comes before the result so that the Proxy's readException and then
                // readInt consume the reply in order.
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_clear: {
                data.enforceInterface(DESCRIPTOR);
                
                int result = clear();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            }
            // Codes not handled above fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        
        private static class Proxy implements IOled {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int show(byte[] byteLine1, byte[] byteLine2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(byteLine1);
                    data.writeByteArray(byteLine2);
                    // Flags 0 makes this a blocking call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_show, data, reply, 0);
                    // Rethrows an exception reported by the service side before the result is
                    // read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, so they are returned to the pool even
                    // if transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clear() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clear, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
        }
    }
}
