/*
 * Dispatches incoming transaction code 1 to the abstract registerCallback. asInterface returns a
 * local IScanService attached under DESCRIPTOR if one exists, and otherwise wraps the binder in
 * ScanServiceProxy.
 */
package com.renletro.scanservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** 
 * 条码/二维码识别Service的AIDL接口的服务端
 */
public abstract class ScanServiceStub extends Binder implements IScanService {
    public static IScanService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface != null && iface instanceof IScanService) {
            return (IScanService) iface;
        }
        return new ScanServiceProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
        case INTERFACE_TRANSACTION:
            // Answers the framework's interface query with DESCRIPTOR so callers can check which
            // interface this binder serves.
            reply.writeString(DESCRIPTOR);
            return true;
        case 1:
            data.enforceInterface(DESCRIPTOR);
            // Arguments are read in the order ScanServiceProxy writes them, and the raw binder is
            // wrapped back into an IScanCallback before the call.
            registerCallback(data.readInt(), ScanCallbackStub.asInterface(data.readStrongBinder()));
            return true;
        default:
            break;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public static final String DESCRIPTOR = "cn.weipass.service.scan.IScanService";
}
