/*
 * Declares the set of remote key-service operations shared by HsmProviderProxy, which sends them
 * over a binder, and HsmProviderStub, which receives and dispatches them. Each call returns a byte
 * array, an int status, or a long.
 */
package com.renletro.hsm;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Extending IInterface requires asBinder, which the proxy answers with its wrapped binder.
 */
public interface IHsmProvider extends IInterface {

    public byte[] generateRandom(final int size) throws RemoteException;

    public byte[] signData(final String alias, final byte[] content, byte[] options) throws RemoteException;

    public int verifySignature(final String alias, final String algorithm, final byte[] content, final int flag) throws RemoteException;

    public byte[] deriveKey(final String alias, final String info) throws RemoteException;

    public byte[] encrypt(final String alias, final int flag, final byte[] content) throws RemoteException;

    public byte[] decrypt(final String alias, final int flag, final byte[] content) throws RemoteException;

    public byte[] unwrapKey(final String alias, final byte[] keyData, byte[] options) throws RemoteException;

    public int hasKey(final String alias) throws RemoteException;

    /**
     * Parameter names here are not part of the parcel layout; only argument positions travel
     * between processes.
     */
    public int setKeyIndex(final String providerName, final int fromIndex, final int toIndex) throws RemoteException;

    public byte[] exportKey(int index, final String password, final int rootKey) throws RemoteException;

    public int deleteKey(int keyIndex, final String alias) throws RemoteException;

    public long getTime() throws RemoteException;

    public byte[] generateMac(int index, final byte[] content) throws RemoteException;

    /**
     * Its argument order differs from verifySignature, starting with the int index.
     */
    public int verifyMac(int index,final String alias, final byte[] content, final int flag) throws RemoteException;
}
