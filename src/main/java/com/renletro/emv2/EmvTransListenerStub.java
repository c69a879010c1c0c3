/*
 * Receiving half of the protocol that EmvTransListenerProxy speaks. onTransact validates the
 * interface token, decodes the arguments for codes 1 to 5 and calls the matching abstract
 * TransactionProvider method that a subclass supplies. Results go back after writeNoException, and
 * nullable objects are prefixed with a 0 or 1 flag. asInterface picks the same-process object when
 * the binder exposes one; otherwise it wraps the binder in a proxy.
 */
package com.renletro.emv2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EmvTransListenerStub extends Binder implements TransactionProvider {

    /**
     * A null binder gives null; a local object is used only if it implements TransactionProvider
     * under this descriptor.
     */
    public static TransactionProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.start.smartpos.aidl.device.emv.EmvTransListener");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof TransactionProvider)) ? new EmvTransListenerProxy(iBinder) : (TransactionProvider) queryLocalInterface;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 1598968902 is the interface descriptor query transaction
        if (i != 1598968902) {
            switch (i) {
                case 1:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvTransListener");
                    int queryCardInfo = queryCardInfo(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(queryCardInfo);
                    return true;
                case 2:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvTransListener");
                    // The two byte arrays are read in sending order, and a null result goes back
                    // as a 0 flag alone.
                    EmvTransResult processOnlineResponse = processOnlineResponse(parcel.createByteArray(), parcel.createByteArray());
                    parcel2.writeNoException();
                    if (processOnlineResponse != null) {
                        parcel2.writeInt(1);
                        processOnlineResponse.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 3:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvTransListener");
                    int initTransaction = initTransaction(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(initTransaction);
                    return true;
                case 4:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvTransListener");
                    // The EmvTransParam is unparceled only when the leading flag is non-zero; for
                    // example, flag 0 passes null.
                    int startTransaction = startTransaction(parcel.readInt() != 0 ? (EmvTransParam) EmvTransParam.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    parcel2.writeInt(startTransaction);
                    return true;
                case 5:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvTransListener");
                    // No return value is written after the no-exception marker, matching the
                    // proxy's abort, which reads only that marker.
                    abort(parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
        // Reached only for the descriptor query, which is answered with the descriptor string.
        parcel2.writeString("com.start.smartpos.aidl.device.emv.EmvTransListener");
        return true;
    }
}
