/*
 * Service contract for starting a card read that reports to a listener, and for querying reader
 * state.
 */
package com.renletro.cardreader;

import android.os.IInterface;
import android.os.RemoteException;

public interface CardReaderProvider extends IInterface {
    int startReading(int cardReaderType, byte timeout, CardReaderListener cardReaderListener) throws RemoteException;

    int getState() throws RemoteException;
}
