/*
 * Gives the security service a Binder object to hold for a client. Without an onTransact override,
 * every incoming code other than the framework's own goes to Binder's default handling, and the
 * Proxy only wraps the remote binder.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Callback binder handed to the security (PED) service; its callbacks are named nowhere in the SDK's callers, so it declares none
public interface IPosSecurityListener extends IInterface {

    public static abstract class Stub extends Binder implements IPosSecurityListener {
        private static final String DESCRIPTOR = "IPosSecurityListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local Stub when the binder lives in this process and otherwise a Proxy
         * around it; a null binder gives null.
         */
        public static IPosSecurityListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosSecurityListener) {
                return (IPosSecurityListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IPosSecurityListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
