package com.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public abstract class IPosSecurityService$Stub extends Binder implements IPosSecurityService {
  private static final String DESCRIPTOR = "IPosSecurityService";
  
  private static final int TRANSACTION_GmGetInfo = 48;
  
  private static final int TRANSACTION_GmGetVersion = 40;
  
  private static final int TRANSACTION_GmSM2Decrypt = 35;
  
  private static final int TRANSACTION_GmSM2Digest = 38;
  
  private static final int TRANSACTION_GmSM2Encrypt = 34;
  
  private static final int TRANSACTION_GmSM2Sign = 36;
  
  private static final int TRANSACTION_GmSM2Verify = 37;
  
  private static final int TRANSACTION_GmSM3Digest = 39;
  
  private static final int TRANSACTION_GmTransmitData = 33;
  
  private static final int TRANSACTION_PedCalDes = 3;
  
  private static final int TRANSACTION_PedCancelPinBlock = 24;
  
  private static final int TRANSACTION_PedDeleteKeyEntry = 45;
  
  private static final int TRANSACTION_PedDukptDes = 18;
  
  private static final int TRANSACTION_PedDukptIncreaseKsn = 20;
  
  private static final int TRANSACTION_PedErase = 15;
  
  private static final int TRANSACTION_PedGetDukptKsn = 19;
  
  private static final int TRANSACTION_PedGetKcv = 11;
  
  private static final int TRANSACTION_PedGetKeyEntry = 42;
  
  private static final int TRANSACTION_PedGetKeyEntrySize = 47;
  
  private static final int TRANSACTION_PedGetMac = 7;
  
  private static final int TRANSACTION_PedGetMacDukpt = 8;
  
  private static final int TRANSACTION_PedGetPinBlock = 6;
  
  private static final int TRANSACTION_PedGetPsamPinBlock = 22;
  
  private static final int TRANSACTION_PedGetRandom = 21;
  
  private static final int TRANSACTION_PedGetWriteKeyResult = 50;
  
  private static final int TRANSACTION_PedKeyManage = 23;
  
  private static final int TRANSACTION_PedListKeyEntry = 46;
  
  private static final int TRANSACTION_PedRsaRecover = 17;
  
  private static final int TRANSACTION_PedSetIntervalTime = 13;
  
  private static final int TRANSACTION_PedSetKeyEntry = 41;
  
  private static final int TRANSACTION_PedSetKeyLayout = 25;
  
  private static final int TRANSACTION_PedSetKeyTag = 14;
  
  private static final int TRANSACTION_PedSetWriteKeyResult = 49;
  
  private static final int TRANSACTION_PedVerifyCipherPin = 10;
  
  private static final int TRANSACTION_PedVerifyPlainPin = 9;
  
  private static final int TRANSACTION_PedWriteKey = 4;
  
  private static final int TRANSACTION_PedWriteKeyVar = 12;
  
  private static final int TRANSACTION_PedWriteRsaKey = 16;
  
  private static final int TRANSACTION_PedWriteTIK = 5;
  
  private static final int TRANSACTION_SysActSecurityFun = 27;
  
  private static final int TRANSACTION_SysGetAppServiceState = 30;
  
  private static final int TRANSACTION_SysGetWriteKeyResult = 32;
  
  private static final int TRANSACTION_SysHwSelfCheck = 28;
  
  private static final int TRANSACTION_SysRemoteUnlockReq = 43;
  
  private static final int TRANSACTION_SysRemoteUnlockRsp = 44;
  
  private static final int TRANSACTION_SysSensorCheck = 26;
  
  private static final int TRANSACTION_SysSetAppServiceState = 29;
  
  private static final int TRANSACTION_SysSetWriteKeyResult = 31;
  
  private static final int TRANSACTION_registerListener = 1;
  
  private static final int TRANSACTION_unregisterListener = 2;
  
  public IPosSecurityService$Stub() {
    attachInterface(this, "IPosSecurityService");
  }
  
  public static IPosSecurityService asInterface(IBinder binder) {
    if (binder == null)
      return null; 
    IInterface iInterface = binder.queryLocalInterface("IPosSecurityService");
    if (iInterface != null && iInterface instanceof IPosSecurityService)
      return (IPosSecurityService)iInterface; 
    return new IPosSecurityService$Stub$Proxy(binder);
  }
  
  public IBinder asBinder() {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // 1598968902 is the interface transaction, answered with the descriptor
    if (code != 1598968902) {
      PedRsaPinKey pedRsaPinKey;
      PedKcvInfo pedKcvInfo;
      PedKeyInfo pedKeyInfo;
      PosByteArray posByteArray;
      PosByteArray posByteArray1;
      byte[] arrayOfByte1;
      byte[] arrayOfByte2;
      byte[] arrayOfByte3;
      String str;
      String[] arrayOfString;
      boolean bool;
      long size;
      int result;
      int arg1;
      int arg2;
      int arg3;
      switch (code) {
        default:
          return super.onTransact(code, data, reply, flags);
        case 50:
          data.enforceInterface("IPosSecurityService");
          result = PedGetWriteKeyResult(data.readInt());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 49:
          data.enforceInterface("IPosSecurityService");
          PedSetWriteKeyResult(data.readInt(), data.readInt());
          reply.writeNoException();
          return true;
        case 48:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = GmGetInfo(arrayOfByte1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 47:
          data.enforceInterface("IPosSecurityService");
          size = PedGetKeyEntrySize(data.readString());
          reply.writeNoException();
          reply.writeLong(size);
          return true;
        case 46:
          data.enforceInterface("IPosSecurityService");
          arrayOfString = PedListKeyEntry(data.readString());
          reply.writeNoException();
          reply.writeStringArray(arrayOfString);
          return true;
        case 45:
          data.enforceInterface("IPosSecurityService");
          result = PedDeleteKeyEntry(data.readString());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 44:
          data.enforceInterface("IPosSecurityService");
          result = SysRemoteUnlockRsp(data.readInt(), data.createByteArray());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 43:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          posByteArray = new PosByteArray();
          result = SysRemoteUnlockReq(arg1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 42:
          data.enforceInterface("IPosSecurityService");
          str = data.readString();
          posByteArray = new PosByteArray();
          result = PedGetKeyEntry(str, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 41:
          data.enforceInterface("IPosSecurityService");
          result = PedSetKeyEntry(data.readString(), data.createByteArray());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 40:
          data.enforceInterface("IPosSecurityService");
          str = GmGetVersion();
          reply.writeNoException();
          reply.writeString(str);
          return true;
        case 39:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = GmSM3Digest(arrayOfByte1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 38:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          arrayOfByte2 = data.createByteArray();
          arrayOfByte3 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = GmSM2Digest(arrayOfByte1, arrayOfByte2, arrayOfByte3, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 37:
          data.enforceInterface("IPosSecurityService");
          result = GmSM2Verify(data.createByteArray(), data.createByteArray(), data.createByteArray());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 36:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          arrayOfByte2 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = GmSM2Sign(arrayOfByte1, arrayOfByte2, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 35:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          arrayOfByte2 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = GmSM2Decrypt(arrayOfByte1, arrayOfByte2, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 34:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          arrayOfByte2 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = GmSM2Encrypt(arrayOfByte1, arrayOfByte2, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 33:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = GmTransmitData(arrayOfByte1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 32:
          data.enforceInterface("IPosSecurityService");
          result = SysGetWriteKeyResult();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 31:
          data.enforceInterface("IPosSecurityService");
          SysSetWriteKeyResult(data.readInt());
          reply.writeNoException();
          return true;
        case 30:
          data.enforceInterface("IPosSecurityService");
          bool = SysGetAppServiceState();
          reply.writeNoException();
          reply.writeInt(bool ? 1 : 0);
          return true;
        case 29:
          data.enforceInterface("IPosSecurityService");
          if (data.readInt() == 1) {
            bool = true;
          } else {
            bool = false;
          } 
          SysSetAppServiceState(bool, data.readStrongBinder());
          reply.writeNoException();
          return true;
        case 28:
          data.enforceInterface("IPosSecurityService");
          result = SysHwSelfCheck(data.readInt(), data.readStrongBinder());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 27:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = SysActSecurityFun(arrayOfByte1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 26:
          data.enforceInterface("IPosSecurityService");
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = SysSensorCheck(arrayOfByte1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 25:
          data.enforceInterface("IPosSecurityService");
          result = PedSetKeyLayout(data.createByteArray(), data.readInt());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 24:
          data.enforceInterface("IPosSecurityService");
          result = PedCancelPinBlock(data.readStrongBinder());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 23:
          data.enforceInterface("IPosSecurityService");
          result = PedKeyManage(data.readInt());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 22:
          data.enforceInterface("IPosSecurityService");
          result = PedGetPsamPinBlock(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readString(), data.createByteArray(), data.readStrongBinder());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 21:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          posByteArray = new PosByteArray();
          result = PedGetRandom(arg1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 20:
          data.enforceInterface("IPosSecurityService");
          result = PedDukptIncreaseKsn(data.readInt());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 19:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          posByteArray = new PosByteArray();
          result = PedGetDukptKsn(arg1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 18:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          arg2 = data.readInt();
          arrayOfByte1 = data.createByteArray();
          arg3 = data.readInt();
          arrayOfByte2 = data.createByteArray();
          posByteArray = new PosByteArray();
          posByteArray1 = new PosByteArray();
          result = PedDukptDes(arg1, arg2, arrayOfByte1, arg3, arrayOfByte2, posByteArray, posByteArray1);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          reply.writeInt(1);
          posByteArray1.writeToParcel(reply, 1);
          return true;
        case 17:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = PedRsaRecover(arg1, arrayOfByte1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 16:
          data.enforceInterface("IPosSecurityService");
          result = PedWriteRsaKey(data.readInt(), data.createByteArray(), data.createByteArray());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 15:
          data.enforceInterface("IPosSecurityService");
          result = PedErase();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 14:
          data.enforceInterface("IPosSecurityService");
          result = PedSetKeyTag(data.createByteArray());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 13:
          data.enforceInterface("IPosSecurityService");
          result = PedSetIntervalTime(data.readInt(), data.readInt());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 12:
          data.enforceInterface("IPosSecurityService");
          result = PedWriteKeyVar(data.readInt(), data.readInt(), data.createByteArray());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 11:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          arg2 = data.readInt();
          if (data.readInt() != 0) {
            pedKcvInfo = (PedKcvInfo)PedKcvInfo.CREATOR.createFromParcel(data);
          } else {
            pedKcvInfo = null;
          } 
          posByteArray = new PosByteArray();
          result = PedGetKcv(arg1, arg2, pedKcvInfo, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 10:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          arg2 = data.readInt();
          arg3 = data.readInt();
          str = data.readString();
          if (data.readInt() != 0) {
            pedRsaPinKey = (PedRsaPinKey)PedRsaPinKey.CREATOR.createFromParcel(data);
          } else {
            pedRsaPinKey = null;
          } 
          result = PedVerifyCipherPin(arg1, arg2, arg3, str, pedRsaPinKey, data.readStrongBinder());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 9:
          data.enforceInterface("IPosSecurityService");
          result = PedVerifyPlainPin(data.readInt(), data.readInt(), data.readInt(), data.readString(), data.readStrongBinder());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 8:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          arg2 = data.readInt();
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          posByteArray1 = new PosByteArray();
          result = PedGetMacDukpt(arg1, arg2, arrayOfByte1, posByteArray, posByteArray1);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          reply.writeInt(1);
          posByteArray1.writeToParcel(reply, 1);
          return true;
        case 7:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          arg2 = data.readInt();
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = PedGetMac(arg1, arg2, arrayOfByte1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 6:
          data.enforceInterface("IPosSecurityService");
          result = PedGetPinBlock(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readString(), data.readStrongBinder());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 5:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          arg2 = data.readInt();
          arg3 = data.readInt();
          arrayOfByte1 = data.createByteArray();
          arrayOfByte2 = data.createByteArray();
          if (data.readInt() != 0) {
            pedKcvInfo = (PedKcvInfo)PedKcvInfo.CREATOR.createFromParcel(data);
          } else {
            pedKcvInfo = null;
          } 
          result = PedWriteTIK(arg1, arg2, arg3, arrayOfByte1, arrayOfByte2, pedKcvInfo);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 4:
          data.enforceInterface("IPosSecurityService");
          if (data.readInt() != 0) {
            pedKeyInfo = (PedKeyInfo)PedKeyInfo.CREATOR.createFromParcel(data);
          } else {
            pedKeyInfo = null;
          } 
          if (data.readInt() != 0) {
            pedKcvInfo = (PedKcvInfo)PedKcvInfo.CREATOR.createFromParcel(data);
          } else {
            pedKcvInfo = null;
          } 
          result = PedWriteKey(pedKeyInfo, pedKcvInfo);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        case 3:
          data.enforceInterface("IPosSecurityService");
          arg1 = data.readInt();
          arg2 = data.readInt();
          arrayOfByte1 = data.createByteArray();
          posByteArray = new PosByteArray();
          result = PedCalDes(arg1, arg2, arrayOfByte1, posByteArray);
          reply.writeNoException();
          reply.writeInt(result);
          reply.writeInt(1);
          posByteArray.writeToParcel(reply, 1);
          return true;
        case 2:
          data.enforceInterface("IPosSecurityService");
          unregisterListener(IPosSecurityListener$Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 1:
          break;
      } 
      data.enforceInterface("IPosSecurityService");
      registerListener(IPosSecurityListener$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    } 
    reply.writeString("IPosSecurityService");
    return true;
  }
}
