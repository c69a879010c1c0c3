/*
 * Binder callback for PIN entry, reporting key press codes and the entered result as KeyData.
 */
package com.renletro.pinpad;

import android.os.IInterface;
import android.os.RemoteException;

public interface PinPadListener extends IInterface {

    public void onKeyPressed(int keyCode) throws RemoteException;

    public void onPinEntered(KeyData extraInfo) throws RemoteException;
}
