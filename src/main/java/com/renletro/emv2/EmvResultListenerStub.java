/*
 * Receiving side of EmvResultListener: a subclass implements onResult, and onTransact unpacks
 * incoming transactions and calls it. asInterface serves callers, returning a binder's matching
 * local interface as is and wrapping anything else in EmvResultListenerProxy.
 */
package com.renletro.emv2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EmvResultListenerStub extends Binder implements EmvResultListener {
    public static EmvResultListener asInterface(IBinder obj) {
        // A null binder gives null rather than a proxy around nothing.
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.start.smartpos.aidl.device.emv.EmvResultListener");
        if (iin == null || !(iin instanceof EmvResultListener)) {
            return new EmvResultListenerProxy(obj);
        }
        return (EmvResultListener) iin;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Checks the token the proxy wrote before reading the error code; a mismatch
                // throws instead of calling onResult.
                data.enforceInterface("com.start.smartpos.aidl.device.emv.EmvResultListener");
                onResult(data.readInt());
                reply.writeNoException();
                return true;
            // Answers with the descriptor string alone, without reading data or enforcing a token.
            case 1598968902:
                reply.writeString("com.start.smartpos.aidl.device.emv.EmvResultListener");
                return true;
            default:
                // Any other code is left to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
