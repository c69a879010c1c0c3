/*
 * Binder interface of a PIN pad service: configuration, key writing and loading by slot, PIN
 * policy, PIN entry with length bounds, random bytes, MAC calculation, encryption, data
 * transformation and verification. Nine calls return an int, four return byte arrays and one
 * returns a version string.
 */
package com.renletro.pinpad;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

// PIN Pad 远程服务接口
public interface PinPadProvider extends IInterface {

    public String getVersionName() throws RemoteException;

    public int getState() throws RemoteException;

    public int configure(Bundle config) throws RemoteException;

    public int writeKey(PinPadOptions keyData) throws RemoteException;

    /**
     * The listener crosses as a binder so that the service can call back onKeysLoaded.
     */
    public int loadKey(int keySlot, PinPadLoadKeyListener listener) throws RemoteException;

    public int setKeyValue(int keySlot, String value) throws RemoteException;

    public int getKeyInfo(int keySlot) throws RemoteException;

    public int setPinPolicy(PinPadKeyInfo keyExtraInfo) throws RemoteException;

    public byte[] getRandomBytes(int offset, int maxLength) throws RemoteException;

    /**
     * The listener receives key press codes and the entered KeyData through PinPadListener
     * callbacks.
     */
    public int startPinEntry(String bizType, int pinMinLength, int pinMaxLength, PinPadListener listener) throws RemoteException;

    public byte[] calculateMac(int keySlot, int algType, byte[] dataBytes) throws RemoteException;

    public byte[] encryptData(int keySlot, int keyAlgType, int padType, byte[] data) throws RemoteException;

    public byte[] transformData(int keySlot, byte[] data) throws RemoteException;

    public int verifyData(int keySlot, byte[] data) throws RemoteException;
}
