/*
 * Declares the PIN pad operations shared by the Binder Stub, which implements them in a service,
 * and by the Proxy, which forwards them across processes; every method may throw RemoteException.
 */
package com.dralero.dev.externalpinpad;

import android.os.IInterface;
import android.os.RemoteException;

public interface IExternalPinPadOld
  extends IInterface
{
  public abstract byte[] chocePinKey(byte type, byte index, byte[] key, byte[] extra)
    throws RemoteException;
  
  public abstract boolean close()
    throws RemoteException;
  
  public abstract void disperseMkey(byte[] key, byte index, IPinPadDownloadKeyCallback callback)
    throws RemoteException;
  
  public abstract void disperseWkey(byte mainKeyIndex, byte[] key, byte keyType, byte keyIndex, IPinPadDownloadKeyCallback callback)
    throws RemoteException;
  
  public abstract void display(String line1, String line2, IPinPadDisplayCallback callback)
    throws RemoteException;
  
  /**
   * The caller must allocate output with the size it wants filled; only its length travels out,
   * the remote bytes are copied back into it, and the int result is returned separately.
   */
  public abstract int encryptByTdk(int mode, int keyIndex, byte algorithm, byte[] input, byte[] extra, byte[] output)
    throws RemoteException;
  
  public abstract void getMac(MacInfo macInfo, IPinPadEncryptDataCallback callback)
    throws RemoteException;
  
  /**
   * enable, pinInfo and callback are sent in this order, and pinInfo may be null.
   */
  public abstract void getPin(boolean enable, PinInfo pinInfo, IPinPadInputPinCallback callback)
    throws RemoteException;
  
  public abstract byte[] getPinPadVersion()
    throws RemoteException;
  
  public abstract byte[] getRandom()
    throws RemoteException;
  
  public abstract boolean loadMainkey(int index, byte[] key, byte[] checkValue)
    throws RemoteException;
  
  public abstract boolean loadWorkKey(int mainKeyIndex, int keyType, int keyIndex, byte[] key, byte[] checkValue)
    throws RemoteException;
  
  public abstract boolean open()
    throws RemoteException;
  
  public abstract byte[] releasePinPad(byte[] first, byte[] second, byte mode, byte[] third, byte[] fourth)
    throws RemoteException;
  
  public abstract boolean reset()
    throws RemoteException;
  
  public abstract boolean setPSW(int index, byte[] password)
    throws RemoteException;
  
  public abstract boolean setUID(byte[] uid)
    throws RemoteException;
  
  public abstract void stopGetPin()
    throws RemoteException;
}
