/*
 * Receiving side of ISonarCallback: unpacks transaction code 1 into the abstract onSonarData and
 * writes the no-exception reply that SonarCallbackProxy reads. The constructor attaches this
 * object under DESCRIPTOR, so asInterface returns it for a local binder and wraps any other binder
 * in a SonarCallbackProxy. A null binder yields null.
 */
package com.renletro.sonar;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SonarCallbackStub extends Binder implements ISonarCallback {
    public SonarCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static ISonarCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface != null && iface instanceof ISonarCallback) {
            return (ISonarCallback) iface;
        }
        return new SonarCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
        case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;
        case 1:
            data.enforceInterface(DESCRIPTOR);
            // createByteArray mirrors the proxy's writeByteArray, so a null array sent by the
            // caller arrives here as null.
            onSonarData(data.createByteArray());
            reply.writeNoException();
            return true;
        default:
            break;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public static final String DESCRIPTOR = "cn.weipass.service.sonar.ISonarCallback";
}
