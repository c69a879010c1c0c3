/*
 * Binder callback receiving the outcome of a key load as a List.
 */
package com.renletro.pinpad;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface PinPadLoadKeyListener extends IInterface {

    public void onKeysLoaded(List result) throws RemoteException;
}
