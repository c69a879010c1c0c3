/*
 * Card operations offered over Binder: presence, reset, ATR, power-on per slot, raw APDU exchange,
 * block reads and writes addressed by index and section, and key verification, with results as
 * booleans, byte arrays or int codes.
 */
package com.renletro.cardreader;

import android.os.IInterface;
import android.os.RemoteException;

public interface CpuCardProvider extends IInterface {
    boolean isPresent() throws RemoteException;

    boolean resetCard() throws RemoteException;

    byte[] getAtr() throws RemoteException;

    boolean powerOn(int slot) throws RemoteException;

    byte[] exchangeApdu(byte[] apdu) throws RemoteException;

    byte[] readBlock(int index, long section, long offset) throws RemoteException;

    int writeBlock(int index, long section, byte[] data) throws RemoteException;

    int verifyKey(int keyType, byte[] key) throws RemoteException;
}
