/*
 * Callback contract carried over Binder: its six methods receive a text message, an array of
 * application names, a two-string PIN request or a Bundle payload, and each may fail with
 * RemoteException.
 */
package com.renletro.emv2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EmvL2Callback extends IInterface {
    void onCardApps(String[] strArr) throws RemoteException;

    void onCardDetected(Bundle bundle) throws RemoteException;

    void onMessage(String str) throws RemoteException;

    void onPinRequest(String str, String str2) throws RemoteException;

    void onProcessComplete(Bundle bundle) throws RemoteException;

    void onTransactionResult(Bundle bundle) throws RemoteException;
}
