/*
 * Server-side half of the PIN pad Binder interface: a service subclasses this Stub and implements
 * the interface methods, and incoming transactions arrive at onTransact, which checks the
 * interface token, unpacks the arguments in the order the Proxy wrote them, calls the matching
 * method and writes the result back. asInterface is the client entry point, handing back the local
 * object when the binder has one registered and a Proxy otherwise. The TRANSACTION constants are
 * the wire contract, and the Proxy's literal codes must stay equal to them.
 */
package com.dralero.dev.externalpinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IExternalPinPadOld$Stub
  extends Binder
  implements IExternalPinPadOld
{
  private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IExternalPinPadOld";
  /**
   * Codes are positional IDs on the wire; renumbering one without the Proxy would route calls to
   * the wrong method.
   */
  static final int TRANSACTION_chocePinKey = 11;
  static final int TRANSACTION_close = 2;
  static final int TRANSACTION_disperseMkey = 16;
  static final int TRANSACTION_disperseWkey = 15;
  static final int TRANSACTION_display = 18;
  static final int TRANSACTION_encryptByTdk = 17;
  static final int TRANSACTION_getMac = 14;
  static final int TRANSACTION_getPin = 4;
  static final int TRANSACTION_getPinPadVersion = 10;
  static final int TRANSACTION_getRandom = 6;
  static final int TRANSACTION_loadMainkey = 12;
  static final int TRANSACTION_loadWorkKey = 13;
  static final int TRANSACTION_open = 1;
  static final int TRANSACTION_releasePinPad = 9;
  static final int TRANSACTION_reset = 3;
  static final int TRANSACTION_setPSW = 8;
  static final int TRANSACTION_setUID = 7;
  static final int TRANSACTION_stopGetPin = 5;
  
  public IExternalPinPadOld$Stub()
  {
    // Registering this object under the descriptor is what lets queryLocalInterface in asInterface
    // find it for same-process callers.
    attachInterface(this, "com.dralero.dev.externalpinpad.IExternalPinPadOld");
  }
  
  /**
   * Example: for a binder from another process, queryLocalInterface returns null, so it is wrapped
   * in a new Proxy; for a binder that is this Stub, it returns the Stub itself and calls skip
   * parceling.
   */
  public static IExternalPinPadOld asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
    // The instanceof check keeps an object registered under the same descriptor but of another
    // type from being cast.
    if ((iin != null) && ((iin instanceof IExternalPinPadOld))) {
      return (IExternalPinPadOld)iin;
    }
    return new IExternalPinPadOld$Stub$Proxy(binder);
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Locals are shared across cases and reused with different meanings, e.g. index holds the mode
    // in case 17 and the main key index in case 13; the three set to null stand for absent
    // optional arguments.
    MacInfo macInfo = null;
    PinInfo pinInfo = null;
    byte[] output = null;
    boolean enable;
    boolean result;
    int index;
    int keyType;
    int keyIndex;
    byte[] key;
    byte[] bytes;
    switch (code)
    {
    default: 
      // Codes not listed here go to Binder's own handling.
      return super.onTransact(code, data, reply, flags);
    // interface descriptor query
    case 1598968902: 
      // Answers with the descriptor and, unlike the method codes, does not check a token first.
      reply.writeString("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      return true;
    case 18: 
      // enforceInterface throws SecurityException if the caller's token is not this descriptor, so
      // no arguments are read for a foreign interface.
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      // Java evaluates arguments left to right, so the inline reads consume the Parcel in the
      // order the Proxy wrote it.
      display(data.readString(), data.readString(), IPinPadDisplayCallback$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 17: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      index = data.readInt();
      keyIndex = data.readInt();
      byte algorithm = data.readByte();
      key = data.createByteArray();
      bytes = data.createByteArray();
      // A negative length, such as the -1 the Proxy sends for a null buffer, leaves output null;
      // otherwise a zeroed array of that size is passed for the implementation to fill.
      int outputLength = data.readInt();
      if (outputLength >= 0) {
        output = new byte[outputLength];
      }
      int status = encryptByTdk(index, keyIndex, algorithm, key, bytes, output);
      reply.writeNoException();
      reply.writeInt(status);
      // Status first, then the filled array, the order in which the Proxy reads them back.
      reply.writeByteArray(output);
      return true;
    case 16: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      disperseMkey(data.createByteArray(), data.readByte(), IPinPadDownloadKeyCallback$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 15: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      disperseWkey(data.readByte(), data.createByteArray(), data.readByte(), data.readByte(), IPinPadDownloadKeyCallback$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 14: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      // The 0/1 marker says whether a MacInfo body follows; with 0 the method receives null.
      if (data.readInt() != 0) {
        macInfo = (MacInfo)MacInfo.CREATOR.createFromParcel(data);
      }
      getMac(macInfo, IPinPadEncryptDataCallback$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 13: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      index = data.readInt();
      keyType = data.readInt();
      keyIndex = data.readInt();
      key = data.createByteArray();
      bytes = data.createByteArray();
      result = loadWorkKey(index, keyType, keyIndex, key, bytes);
      reply.writeNoException();
      // A boolean result goes back as 1 or 0.
      reply.writeInt(result ? 1 : 0);
      return true;
    case 12: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      index = data.readInt();
      key = data.createByteArray();
      bytes = data.createByteArray();
      result = loadMainkey(index, key, bytes);
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 11: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      bytes = chocePinKey(data.readByte(), data.readByte(), data.createByteArray(), data.createByteArray());
      reply.writeNoException();
      reply.writeByteArray(bytes);
      return true;
    case 10: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      bytes = getPinPadVersion();
      reply.writeNoException();
      reply.writeByteArray(bytes);
      return true;
    case 9: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      bytes = releasePinPad(data.createByteArray(), data.createByteArray(), data.readByte(), data.createByteArray(), data.createByteArray());
      reply.writeNoException();
      reply.writeByteArray(bytes);
      return true;
    case 8: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      index = data.readInt();
      bytes = data.createByteArray();
      result = setPSW(index, bytes);
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 7: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      result = setUID(data.createByteArray());
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 6: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      bytes = getRandom();
      reply.writeNoException();
      reply.writeByteArray(bytes);
      return true;
    case 5: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      stopGetPin();
      reply.writeNoException();
      return true;
    case 4: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      if (data.readInt() != 0) {
        enable = true;
      } else {
        enable = false;
      }
      if (data.readInt() != 0) {
        pinInfo = (PinInfo)PinInfo.CREATOR.createFromParcel(data);
      }
      getPin(enable, pinInfo, IPinPadInputPinCallback$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 3: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      result = reset();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 2: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      result = close();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    case 1: 
      data.enforceInterface("com.dralero.dev.externalpinpad.IExternalPinPadOld");
      result = open();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    }
  }
}
