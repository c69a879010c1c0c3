/*
 * Service-side base for IdcardReaderProvider: a subclass implements the six methods, and this
 * Binder decodes incoming transactions into calls on them, writing results in the layout the proxy
 * reads. asInterface is the client entry point, returning a local object when the binder offers
 * one and a proxy otherwise.
 */
package com.renletro.idcard;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IdcardReaderProviderStub extends Binder implements IdcardReaderProvider {
    /**
     * Returns null for a null binder, so callers must check before use.
     */
    public static IdcardReaderProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // If the binder yields a local IdcardReaderProvider for this descriptor, it is used
        // directly without marshalling; otherwise it is wrapped in IdcardReaderProviderProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IdcardReaderProvider)) {
            return new IdcardReaderProviderProxy(iBinder);
        }
        return (IdcardReaderProvider) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // INTERFACE_TRANSACTION is the framework's descriptor query, answered in the else branch
        // with the descriptor string.
        if (i != INTERFACE_TRANSACTION) {
            switch (i) {
                case 1:
                    // enforceInterface checks the caller's token against this descriptor before
                    // any argument is read; a mismatch throws instead of dispatching.
                    parcel.enforceInterface("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
                    int version = getVersion();
                    // writeNoException must come before the result, because the proxy calls
                    // readException before reading the int.
                    parcel2.writeNoException();
                    parcel2.writeInt(version);
                    return true;
                case 2:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
                    int status = getStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(status);
                    return true;
                case 3:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
                    Bundle cardInfo = getCardInfo();
                    parcel2.writeNoException();
                    // Presence flag: 1 followed by the Bundle, or 0 alone for null, which the
                    // proxy maps back to null; a null card info gives a reply of only the
                    // no-exception marker and 0.
                    if (cardInfo != null) {
                        parcel2.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the Bundle
                        // as a return value.
                        cardInfo.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 4:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
                    Bundle cardImage = getCardImage();
                    parcel2.writeNoException();
                    if (cardImage != null) {
                        parcel2.writeInt(1);
                        cardImage.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 5:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
                    Bundle cardData = getCardData();
                    parcel2.writeNoException();
                    if (cardData != null) {
                        parcel2.writeInt(1);
                        cardData.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 6:
                    parcel.enforceInterface("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
                    // Only case 6 reads an argument: the key string the proxy wrote after the
                    // token.
                    Bundle info = getInfo(parcel.readString());
                    parcel2.writeNoException();
                    if (info != null) {
                        parcel2.writeInt(1);
                        info.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                // Unknown codes fall through to Binder.onTransact, which handles framework codes
                // and otherwise returns false.
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        } else {
            parcel2.writeString("com.start.smartpos.aidl.device.idcardreader.IdcardReaderProvider");
            return true;
        }
    }
}
