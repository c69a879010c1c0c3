/*
 * Callback contract through which a card reader hands back the reader type and the card data it
 * read.
 */
package com.renletro.cardreader;

import android.os.IInterface;
import android.os.RemoteException;

public interface CardReaderListener extends IInterface {
    void onCardRead(int cardReaderType, CardData cardData) throws RemoteException;
}
