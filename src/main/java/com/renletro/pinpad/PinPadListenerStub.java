/*
 * Receiving side of PinPadListener: decodes transaction 1 into onKeyPressed and 2 into
 * onPinEntered on the subclass. asInterface adapts a binder for callers, using PinPadListenerProxy
 * when no local object is found.
 */
package com.renletro.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PinPadListenerStub extends Binder implements PinPadListener {

    public static PinPadListener asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.start.smartpos.aidl.device.pinpad.PinPadListener");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof PinPadListener)) {
            return new PinPadListenerProxy(iBinder);
        }
        return (PinPadListener) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Descriptor queries skip the switch and are answered with the descriptor string.
        if (i != INTERFACE_TRANSACTION) {
            switch (i) {
                case 1:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadListener");
                    onKeyPressed(parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.pinpad.PinPadListener");
                    // A leading int flags whether KeyData follows; 0 delivers null to
                    // onPinEntered, otherwise KeyData.CREATOR rebuilds the byte array and slot.
                    onPinEntered(parcel.readInt() != 0 ? (KeyData) KeyData.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        } else {
            parcel2.writeString("com.start.smartpos.aidl.device.pinpad.PinPadListener");
            return true;
        }
    }
}
