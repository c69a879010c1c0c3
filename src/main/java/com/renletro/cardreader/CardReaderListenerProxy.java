/*
 * Forwards onCardRead across a Binder to a remote listener by packing the arguments into a Parcel
 * and sending them as transaction code 1, which CardReaderListenerStub decodes.
 */
package com.renletro.cardreader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CardReaderListenerProxy implements CardReaderListener {
    private IBinder remote;

    CardReaderListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onCardRead(int cardReaderType, CardData cardData) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.start.smartpos.aidl.device.cardreader.CardReaderListener");
            data.writeInt(cardReaderType);
            // A presence flag comes before the card data so the stub can recognise null: a null
            // cardData writes only 0, and the stub then passes null to onCardRead.
            if(cardData != null) {
                data.writeInt(1);
                cardData.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
