/*
 * Receiving side of the EmvL2Callback Binder contract. onTransact checks the caller's interface
 * token, unpacks the arguments for transaction codes 1 to 6 and passes them to the abstract
 * callback methods that a subclass implements. asInterface works the other way: it turns an
 * IBinder into an EmvL2Callback, using either the same-process object or an EmvL2CallbackProxy.
 * Arguments must be read in exactly the order the sending side wrote them.
 */
package com.renletro.emv2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EmvL2CallbackStub extends Binder implements EmvL2Callback {

    /**
     * A null binder gives null. Otherwise the binder's local interface for this descriptor is
     * returned when it is an EmvL2Callback; in every other case the binder is wrapped in a new
     * proxy.
     */
    public static EmvL2Callback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.start.smartpos.aidl.device.emv.EmvL2CallBack");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof EmvL2Callback)) ? new EmvL2CallbackProxy(iBinder) : (EmvL2Callback) queryLocalInterface;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Shared by the Bundle cases, and stays null when the sender marked the Bundle as null.
        Bundle bundle = null;
        // 1598968902 is the interface descriptor query transaction
        if (i == 1598968902) {
            parcel2.writeString("com.start.smartpos.aidl.device.emv.EmvL2CallBack");
            return true;
        }
        switch (i) {
            case 1:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2CallBack");
                onMessage(parcel.readString());
                parcel2.writeNoException();
                return true;
            case 2:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2CallBack");
                // A leading int of 0 marks a null Bundle; any non-zero value means a Bundle
                // follows in the parcel.
                if (parcel.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(parcel);
                }
                onCardDetected(bundle);
                parcel2.writeNoException();
                return true;
            case 3:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2CallBack");
                if (parcel.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(parcel);
                }
                onTransactionResult(bundle);
                parcel2.writeNoException();
                return true;
            case 4:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2CallBack");
                if (parcel.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(parcel);
                }
                onProcessComplete(bundle);
                parcel2.writeNoException();
                return true;
            case 5:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2CallBack");
                onCardApps(parcel.createStringArray());
                parcel2.writeNoException();
                return true;
            case 6:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2CallBack");
                // The two strings are read in sending order, so swapping these reads would swap
                // the arguments.
                onPinRequest(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            // Codes outside 1 to 6 fall back to Binder's built-in handling.
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
