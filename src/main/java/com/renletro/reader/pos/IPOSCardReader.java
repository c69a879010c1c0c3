/*
 * Common contract for POS card readers: setup, ID-card search with a callback, raw command
 * exchange, and contact IC-card power and APDU calls.
 */
package com.renletro.reader.pos;

import android.nfc.NfcAdapter;

public interface IPOSCardReader {

    void init();

    boolean isConnected();

    boolean findIDCard(NfcAdapter.ReaderCallback readerCallback);

    void stopFindIDCard();

    boolean findICCard();

    void stopFindICCard();

    byte[] transceive(byte[] cmd);

    boolean icCardPowerOn();

    byte[] icCardTransmitApdu(byte[] command);

    void icCardPowerOff();
}
