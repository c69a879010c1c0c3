/*
 * Service-side base for the cash drawer interface: a subclass supplies getStatus, and onTransact
 * decodes incoming Binder calls and writes replies in the layout CashDrawerProviderProxy expects.
 * asInterface lets a client reach the service directly when it is in the same process, or through
 * a proxy otherwise.
 */
package com.renletro.cashdrawer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CashDrawerProviderStub extends Binder implements CashDrawerProvider {

    public static CashDrawerProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // queryLocalInterface returns an object only when the binder is in this process;
            // otherwise the binder is wrapped in a proxy so calls go through transact.
            IInterface localInterface = binder.queryLocalInterface("com.start.smartpos.aidl.device.cashdrawer.CashDrawerProvider");
            return localInterface != null && localInterface instanceof CashDrawerProvider ? (CashDrawerProvider)localInterface : new CashDrawerProviderProxy(binder);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1:
                // enforceInterface checks the caller's descriptor token and throws on a mismatch,
                // so a call for another interface never reaches getStatus.
                data.enforceInterface("com.start.smartpos.aidl.device.cashdrawer.CashDrawerProvider");
                int result = this.getStatus();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            // This code replies with the descriptor string alone, writing no exception header and
            // not reading the incoming data.
            case 1598968902:
                reply.writeString("com.start.smartpos.aidl.device.cashdrawer.CashDrawerProvider");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
