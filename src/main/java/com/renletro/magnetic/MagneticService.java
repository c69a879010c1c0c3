/*
 * Declares the four magnetic service calls: setting a key tag and a password, and reading a whole
 * card or one indexed block as bytes.
 */
package com.renletro.magnetic;

import android.os.IInterface;
import android.os.RemoteException;

public interface MagneticService extends IInterface {

    public void setKey(String keyTag) throws RemoteException;

    public void setPassword(String password) throws RemoteException;

    public byte[] readCard() throws RemoteException;

    public byte[] readBlock(byte index) throws RemoteException;

}
