/*
 * Receiving side of PinPadLoadKeyListener: transaction 1 is decoded into a list of PinPadOptions
 * and passed to the subclass's onKeysLoaded. PinPadProviderStub uses asInterface to turn loadKey's
 * binder argument into a listener.
 */
package com.renletro.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PinPadLoadKeyListenerStub extends Binder implements PinPadLoadKeyListener {

    public static PinPadLoadKeyListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.start.smartpos.aidl.device.pinpad.PinPadLoadKeyListener");
        // A local listener is called directly; otherwise calls go through
        // PinPadLoadKeyListenerProxy.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof PinPadLoadKeyListener)) {
            return new PinPadLoadKeyListenerProxy(iBinder);
        }
        return (PinPadLoadKeyListener) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != INTERFACE_TRANSACTION) {
            switch (i) {
                case 1:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadLoadKeyListener");
                    // createTypedArrayList builds an ArrayList with PinPadOptions.CREATOR,
                    // mirroring the proxy's writeTypedList; a null list sent by the caller arrives
                    // as null.
                    onKeysLoaded(parcel.createTypedArrayList(PinPadOptions.CREATOR));
                    parcel2.writeNoException();
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        } else {
            parcel2.writeString("com.start.smartpos.aidl.device.pinpad.PinPadLoadKeyListener");
            return true;
        }
    }
}
