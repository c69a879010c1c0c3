/*
 * Remote API with nineteen operations. They load a configuration Bundle, manage AID entries and
 * keys, and read or write tag values by number or by name. Others report status, timestamps, error
 * texts and version info, switch debug mode, and start a card read that reports back through an
 * EmvL2TransListener.
 */
package com.renletro.emv2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface EmvL2Provider extends IInterface {
    int addAid(Bundle bundle) throws RemoteException;

    int deleteKey(String str) throws RemoteException;

    Bundle getAid(String str) throws RemoteException;

    int getAidCount() throws RemoteException;

    List getAidList() throws RemoteException;

    List getCapkList() throws RemoteException;

    String getErrorMessage(int i) throws RemoteException;

    List getKeyList(int i) throws RemoteException;

    int getStatus() throws RemoteException;

    byte[] getTagValue(int i) throws RemoteException;

    byte[] getTagValueByName(String str) throws RemoteException;

    long getTimestamp(int i) throws RemoteException;

    Bundle getVersionInfo() throws RemoteException;

    int loadKernelConfig(Bundle bundle) throws RemoteException;

    void setDebug(boolean z) throws RemoteException;

    int setParamInt(String str, int i) throws RemoteException;

    int setTagValue(int i, byte[] bArr) throws RemoteException;

    /**
     * The stub rebuilds the listener from a strong binder that it reads after the optional Bundle,
     * so callers pass a listener backed by a Binder.
     */
    int startCardRead(Bundle bundle, EmvL2TransListener emvL2TransListener) throws RemoteException;

    int updateAid(Bundle bundle) throws RemoteException;
}
