/*
 * Binder-capable contract for an ID card reader service: integer version and status, plus keyed
 * info and card info, image and data returned as Bundles.
 */
package com.renletro.idcard;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IdcardReaderProvider extends IInterface {

    public int getVersion() throws RemoteException;

    public Bundle getInfo(String key) throws RemoteException;

    public int getStatus() throws RemoteException;

    public Bundle getCardInfo() throws RemoteException;

    public Bundle getCardImage() throws RemoteException;

    public Bundle getCardData() throws RemoteException;
}
