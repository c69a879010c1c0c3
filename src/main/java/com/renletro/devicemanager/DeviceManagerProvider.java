/*
 * Binder interface that sets a configuration entry by int code and reads one back as a string.
 */
package com.renletro.devicemanager;

import android.os.IInterface;
import android.os.RemoteException;

public interface DeviceManagerProvider extends IInterface {

    int setConfig(int code, int dataSize) throws RemoteException;

    String getConfig(int code) throws RemoteException;

}
