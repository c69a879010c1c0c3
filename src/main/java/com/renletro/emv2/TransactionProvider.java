/*
 * Declares a remote interface, reached through Android Binder; each call may throw RemoteException
 * if the other process fails or dies.
 */
package com.renletro.emv2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Extending IInterface requires implementations to supply asBinder(), returning the IBinder that
 * carries these calls.
 */
public interface TransactionProvider extends IInterface {

    int startTransaction(EmvTransParam params) throws RemoteException;

    EmvTransResult processOnlineResponse(byte[] data, byte[] sign) throws RemoteException;

    void abort(int reason) throws RemoteException;

    int queryCardInfo(String cardNo) throws RemoteException;

    int initTransaction(int reason) throws RemoteException;
}
