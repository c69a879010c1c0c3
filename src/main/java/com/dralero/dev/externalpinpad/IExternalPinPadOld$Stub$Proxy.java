/*
 * Client-side half of a Binder interface for a PIN pad: each remote method packs its arguments
 * into a fresh Parcel behind the interface token, sends them to mRemote with a fixed transaction
 * code, rethrows any exception the far side reported and then unpacks the result. Stub.asInterface
 * creates this class when the binder is not a local object, and the Stub's onTransact reads the
 * same codes in the same argument order, so both sides must change together. Calls use flag 0, so
 * each blocks until the remote method returns, and both Parcels go back to the pool in a finally
 * block even on failure.
 */
package com.dralero.dev.externalpinpad;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IExternalPinPadOld$Stub$Proxy
  implements IExternalPinPadOld
{
  /**
   * Binder handed in by asInterface; every transaction goes through it and asBinder returns it
   * unchanged, so the proxy keeps no other state.
   */
  private IBinder mRemote;
  
  IExternalPinPadOld$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  /**
   * Sends two bytes, then two byte arrays, under code 11 and returns the array the remote side
   * wrote back; a null array argument is written as a null marker, not as an empty array.
   */
  public byte[] chocePinKey(byte type, byte index, byte[] key, byte[] extra)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeByte(type);
      data.writeByte(index);
      data.writeByteArray(key);
      data.writeByteArray(extra);
      // Flag 0 makes this a two-way call that blocks until the remote side has filled in the
      // reply.
      this.mRemote.transact(11, data, reply, 0);
      // Must come before reading any result: if the remote method threw, the exception recorded in
      // the reply is rethrown here and the return value is never read.
      reply.readException();
      // Reassigning the parameter only reuses the local variable; the caller's array is not
      // touched.
      key = reply.createByteArray();
      return key;
    }
    finally
    {
      // Recycling in finally returns both Parcels to the pool even when transact or readException
      // throws; neither may be used after this.
      reply.recycle();
      data.recycle();
    }
  }
  
  public boolean close()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      // Booleans cross the binder as an int, matching reply.writeInt(result ? 1 : 0) in the Stub;
      // any nonzero value counts as true.
      int value = reply.readInt();
      boolean result;
      if (value != 0) {
        result = true;
      } else {
        result = false;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * The reply carries no value, only a possible exception; the callback binder is the only other
   * object handed to the remote side.
   */
  public void disperseMkey(byte[] key, byte index, IPinPadDownloadKeyCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeByteArray(key);
      data.writeByte(index);
      IBinder binder;
      // A null callback is written as a null binder instead of calling asBinder on it.
      if (callback != null) {
        binder = callback.asBinder();
      } else {
        binder = null;
      }
      data.writeStrongBinder(binder);
      this.mRemote.transact(16, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * The order main index, key, type, index, callback is exactly what case 15 of the Stub reads
   * back; reordering one side alone would mix up the bytes.
   */
  public void disperseWkey(byte mainKeyIndex, byte[] key, byte keyType, byte keyIndex, IPinPadDownloadKeyCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeByte(mainKeyIndex);
      data.writeByteArray(key);
      data.writeByte(keyType);
      data.writeByte(keyIndex);
      IBinder binder;
      if (callback != null) {
        binder = callback.asBinder();
      } else {
        binder = null;
      }
      data.writeStrongBinder(binder);
      this.mRemote.transact(15, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * Sends two strings and a display callback under code 18; writeString encodes null apart from an
   * empty string, so either line may be null.
   */
  public void display(String line1, String line2, IPinPadDisplayCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeString(line1);
      data.writeString(line2);
      IBinder binder;
      if (callback != null) {
        binder = callback.asBinder();
      } else {
        binder = null;
      }
      data.writeStrongBinder(binder);
      this.mRemote.transact(18, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * Only the size of output is sent, not its contents; the remote side allocates a buffer of that
   * size, fills it, and the reply copies the bytes back into the caller's array. Example: a
   * 16-byte output sends 16, the Stub allocates new byte[16], and the reply overwrites all 16
   * bytes here.
   */
  public int encryptByTdk(int mode, int keyIndex, byte algorithm, byte[] input, byte[] extra, byte[] output)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeInt(mode);
      data.writeInt(keyIndex);
      data.writeByte(algorithm);
      data.writeByteArray(input);
      data.writeByteArray(extra);
      // the length of the output buffer, -1 when there is none
      if (output == null) {
        data.writeInt(-1);
      } else {
        data.writeInt(output.length);
      }
      this.mRemote.transact(17, data, reply, 0);
      reply.readException();
      // The status is read before the array because the Stub writes them in that order; mode is
      // reused as the local that holds it.
      mode = reply.readInt();
      // readByteArray copies into the existing array and throws if the length sent back differs
      // from output.length.
      reply.readByteArray(output);
      return mode;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public String getInterfaceDescriptor()
  {
    return "com.dralero.dev.externalpinpad.IExternalPinPadOld";
  }
  
  public void getMac(MacInfo macInfo, IPinPadEncryptDataCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      // Nullable Parcelable encoding: a leading 1 means a MacInfo body follows, 0 means null; the
      // Stub reads this marker before calling MacInfo.CREATOR.
      if (macInfo != null)
      {
        data.writeInt(1);
        macInfo.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      IBinder binder;
      if (callback != null) {
        binder = callback.asBinder();
      } else {
        binder = null;
      }
      data.writeStrongBinder(binder);
      this.mRemote.transact(14, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public void getPin(boolean enable, PinInfo pinInfo, IPinPadInputPinCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      // enable goes first as an int, then the PinInfo marker and body, then the callback binder,
      // matching case 4 of the Stub.
      data.writeInt(enable ? 1 : 0);
      if (pinInfo != null)
      {
        data.writeInt(1);
        pinInfo.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      IBinder binder;
      if (callback != null) {
        binder = callback.asBinder();
      } else {
        binder = null;
      }
      data.writeStrongBinder(binder);
      this.mRemote.transact(4, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * Sends only the token under code 10 and returns whatever byte array the reply holds, which may
   * be null.
   */
  public byte[] getPinPadVersion()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      this.mRemote.transact(10, data, reply, 0);
      reply.readException();
      byte[] version = reply.createByteArray();
      return version;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * Same shape as getPinPadVersion but under code 6.
   */
  public byte[] getRandom()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      this.mRemote.transact(6, data, reply, 0);
      reply.readException();
      byte[] random = reply.createByteArray();
      return random;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public boolean loadMainkey(int index, byte[] key, byte[] checkValue)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeInt(index);
      data.writeByteArray(key);
      data.writeByteArray(checkValue);
      this.mRemote.transact(12, data, reply, 0);
      reply.readException();
      // index is reused for the int result once it has been sent.
      index = reply.readInt();
      boolean result;
      if (index != 0) {
        result = true;
      } else {
        result = false;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public boolean loadWorkKey(int mainKeyIndex, int keyType, int keyIndex, byte[] key, byte[] checkValue)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeInt(mainKeyIndex);
      data.writeInt(keyType);
      data.writeInt(keyIndex);
      data.writeByteArray(key);
      data.writeByteArray(checkValue);
      this.mRemote.transact(13, data, reply, 0);
      reply.readException();
      mainKeyIndex = reply.readInt();
      boolean result;
      if (mainKeyIndex != 0) {
        result = true;
      } else {
        result = false;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public boolean open()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      int value = reply.readInt();
      boolean result;
      if (value != 0) {
        result = true;
      } else {
        result = false;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * The single mode byte sits between the second and third arrays, and the Stub reads all five
   * back by position.
   */
  public byte[] releasePinPad(byte[] first, byte[] second, byte mode, byte[] third, byte[] fourth)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeByteArray(first);
      data.writeByteArray(second);
      data.writeByte(mode);
      data.writeByteArray(third);
      data.writeByteArray(fourth);
      this.mRemote.transact(9, data, reply, 0);
      reply.readException();
      first = reply.createByteArray();
      return first;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public boolean reset()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      this.mRemote.transact(3, data, reply, 0);
      reply.readException();
      int value = reply.readInt();
      boolean result;
      if (value != 0) {
        result = true;
      } else {
        result = false;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * Code 8 carries the index, then the password bytes; the reply int decides the boolean.
   */
  public boolean setPSW(int index, byte[] password)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeInt(index);
      data.writeByteArray(password);
      this.mRemote.transact(8, data, reply, 0);
      reply.readException();
      index = reply.readInt();
      boolean result;
      if (index != 0) {
        result = true;
      } else {
        result = false;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  public boolean setUID(byte[] uid)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      data.writeByteArray(uid);
      this.mRemote.transact(7, data, reply, 0);
      reply.readException();
      int value = reply.readInt();
      boolean result;
      if (value != 0) {
        result = true;
      } else {
        result = false;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  /**
   * Carries no arguments and expects no value, yet it still waits for the reply so that a remote
   * exception surfaces here.
   */
  public void stopGetPin()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      this.mRemote.transact(5, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
