/*
 * Receives Binder transactions for the listener and turns code 1 into a call to the subclass's
 * onCardRead, unpacking the reader type, a presence flag and, if the flag is set, a CardData.
 * asInterface gives callers either the local object or a CardReaderListenerProxy around a remote
 * binder.
 */
package com.renletro.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CardReaderListenerStub extends Binder implements CardReaderListener {
    public static CardReaderListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // The local object is used only when queryLocalInterface finds one for this descriptor
            // and it implements CardReaderListener; anything else is wrapped in a proxy.
            IInterface iface = binder.queryLocalInterface("com.start.smartpos.aidl.device.cardreader.CardReaderListener");
            return (CardReaderListener) (iface != null && iface instanceof CardReaderListener ? (CardReaderListener) iface : new CardReaderListenerProxy(binder));
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query without a token check.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.start.smartpos.aidl.device.cardreader.CardReaderListener");
                return true;
            case 1:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CardReaderListener");
                int cardReaderType = data.readInt();
                Object cardData = data.readInt() != 0 ? (CardData) CardData.CREATOR.createFromParcel(data) : null;
                onCardRead(cardReaderType, (CardData) cardData);
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
