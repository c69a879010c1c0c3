/*
 * Dispatches incoming transactions to the subclass's startReading (code 1) and getState (code 2).
 * It reads arguments in the order CardReaderProviderProxy writes them, then writes a no-exception
 * header followed by the int result.
 */
package com.renletro.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CardReaderProviderStub extends Binder implements CardReaderProvider {
    public static CardReaderProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // Makes the same choice between local object and proxy as
            // CardReaderListenerStub.asInterface, for the provider descriptor.
            IInterface iface = binder.queryLocalInterface("com.start.smartpos.aidl.device.cardreader.CardReaderProvider");
            return (CardReaderProvider) (iface != null && iface instanceof CardReaderProvider ? (CardReaderProvider) iface : new CardReaderProviderProxy(binder));
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.start.smartpos.aidl.device.cardreader.CardReaderProvider");
                return true;
            case 1:
                // enforceInterface checks the token the proxy wrote and throws SecurityException
                // on a mismatch before any argument is read.
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CardReaderProvider");
                int cardReaderType = data.readInt();
                byte timeout = data.readByte();
                // The binder becomes a CardReaderListener through
                // CardReaderListenerStub.asInterface, so a listener in another process is called
                // back through CardReaderListenerProxy; a null binder yields a null listener.
                CardReaderListener listener = CardReaderListenerStub.asInterface(data.readStrongBinder());
                int result = this.startReading(cardReaderType, timeout, listener);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 2:
                data.enforceInterface("com.start.smartpos.aidl.device.cardreader.CardReaderProvider");
                int state = this.getState();
                reply.writeNoException();
                reply.writeInt(state);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
