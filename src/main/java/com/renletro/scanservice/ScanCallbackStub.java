/*
 * Receiving side of IScanCallback: a Binder that unpacks transaction code 1 into the abstract
 * onScanResult. asInterface returns null for a null binder, the local object when one is attached
 * under DESCRIPTOR, and a ScanCallbackProxy otherwise.
 */
package com.renletro.scanservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ScanCallbackStub extends Binder implements IScanCallback {
    public ScanCallbackStub() {
        // Attaches this object under the same string as DESCRIPTOR, so asInterface on its own
        // binder returns it directly rather than a proxy.
        attachInterface(this, "cn.weipass.service.scan.IScanCallback");
    }

    public static IScanCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface != null && iface instanceof IScanCallback) {
            return (IScanCallback) iface;
        }
        return new ScanCallbackProxy(obj);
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
            // The int is read before the string to match ScanCallbackProxy's write order; no reply
            // is written because that proxy sends one-way.
            onScanResult(data.readInt(), data.readString());
            return true;
        default:
            break;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public static final String DESCRIPTOR = "cn.weipass.service.scan.IScanCallback";
}
