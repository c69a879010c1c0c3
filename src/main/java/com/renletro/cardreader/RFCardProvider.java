/*
 * Card operations offered over Binder: presence, reset, ATR and UID, raw transmit, authentication
 * and reads per block with a key type, block reads and writes, and an indexed data write, with
 * results as booleans, byte arrays or int codes.
 */
package com.renletro.cardreader;

import android.os.IInterface;
import android.os.RemoteException;

public interface RFCardProvider extends IInterface {
    boolean isPresent() throws RemoteException;

    boolean reset() throws RemoteException;

    byte[] getAtr() throws RemoteException;

    byte[] getUid() throws RemoteException;

    byte[] transmit(byte[] data) throws RemoteException;

    int authenticate(byte block, int keyType) throws RemoteException;

    int readData(byte block, int keyType) throws RemoteException;

    int writeData(int index, byte block, byte[] data) throws RemoteException;

    byte[] readBlock(byte block) throws RemoteException;

    int writeBlock(byte block, byte[] data) throws RemoteException;
}
