/*
 * Callback receiving an int error code across a Binder boundary.
 */
package com.renletro.emv2;

import android.os.IInterface;
import android.os.RemoteException;

public interface EmvResultListener extends IInterface {
    void onResult(int errorCode) throws RemoteException;
}
