/*
 * Binder plumbing for a listener interface without methods. asInterface returns the local Stub
 * when the binder lives in this process and wraps any other binder in a Proxy. Null stays null.
 */
package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Callback binder handed to the accessory service; its callbacks are named nowhere in the SDK's callers, so it declares none
public interface IPosAccessoryListener extends IInterface {

    public static abstract class Stub extends Binder implements IPosAccessoryListener {
        private static final String DESCRIPTOR = "IPosAccessoryListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosAccessoryListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder created in this process with
            // the same DESCRIPTOR, so local calls skip the Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosAccessoryListener) {
                return (IPosAccessoryListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IPosAccessoryListener {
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
