/*
 * Binder interface with one call that reports a cash drawer's status as an int.
 */
package com.renletro.cashdrawer;

import android.os.IInterface;
import android.os.RemoteException;

public interface CashDrawerProvider extends IInterface {

    int getStatus() throws RemoteException;

}
