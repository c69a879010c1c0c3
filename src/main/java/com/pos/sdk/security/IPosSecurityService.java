/*
 * Defines the cross-process contract for a security service and the Binder code that carries each
 * call between client and service. The interface lists the operations. Stub is the service-side
 * base class: it decodes an incoming transaction, calls the matching method on itself and encodes
 * the reply. Proxy is the client side: it encodes each call into a Parcel under a fixed code and
 * decodes the reply. Stub.asInterface chooses between direct calls and a Proxy. Both sides must
 * agree on every code and on the exact order of reads and writes, or values land in the wrong
 * arguments.
 */
package com.pos.sdk.security;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;
import android.os.Binder;
import android.os.Parcel;

/**
 * Every method may throw RemoteException when the Binder call itself fails. Most methods return an
 * int produced by the service, and the transport passes that int back unchanged without giving it
 * any meaning.
 */
public interface IPosSecurityService extends IInterface {

   /**
    * Code 15 with no arguments after the interface token; only the service's int comes back.
    */
   int PedErase() throws RemoteException;

   /**
    * Code 42: only keyUid goes into the request. keyEntry is purely an output, so its contents on
    * entry never reach the service; across processes it is overwritten from the reply when it is
    * not null.
    */
   int PedGetKeyEntry(String keyUid, PosByteArray keyEntry) throws RemoteException;

   /**
    * Code 41: keyUid is written before keyEntry. A null keyEntry arrives at the service as null,
    * because a null array is written as length -1 and createByteArray turns that back into null.
    */
   int PedSetKeyEntry(String keyUid, byte[] keyEntry) throws RemoteException;

   /**
    * Code 45: one string in, which may be null, and one int out.
    */
   int PedDeleteKeyEntry(String keyUid) throws RemoteException;

   /**
    * Code 47 is the only call whose result crosses the wire as a long, so the stub uses writeLong
    * and the Proxy uses readLong for it.
    */
   long PedGetKeyEntrySize(String keyUid) throws RemoteException;

   /**
    * Code 46: the result array travels through writeStringArray and createStringArray, so a null
    * array from the service reaches the caller as null rather than as an empty array.
    */
   String[] PedListKeyEntry(String keyUid) throws RemoteException;

   /**
    * Code 25: keyLayoutLen is sent as its own int after the array, and the transport never
    * compares it with keyLayout.length.
    */
   int PedSetKeyLayout(byte[] keyLayout, int keyLayoutLen) throws RemoteException;

   /**
    * Code 23: one int in, one int out.
    */
   int PedKeyManage(int keyManage) throws RemoteException;

   /**
    * Code 6: the seven arguments are written in declaration order, with callback sent as a raw
    * IBinder. The reply holds only the int status.
    */
   int PedGetPinBlock(int keyIndex, int checkMode, int timeOut, int pinLenCtrl, byte[] cardNo, String textHint, IBinder callback) throws RemoteException;

   /**
    * Code 24: takes only a binder. Binder maps one caller-side object to one reference in the
    * service, so the service can match this binder against one received earlier.
    */
   int PedCancelPinBlock(IBinder callback) throws RemoteException;

   /**
    * Code 31: one int in, and nothing comes back except a possible exception. Compare
    * PedSetWriteKeyResult, code 49, which also carries a key index.
    */
   void SysSetWriteKeyResult(int result) throws RemoteException;

   /**
    * Code 32: no arguments; returns the int the service reports.
    */
   int SysGetWriteKeyResult() throws RemoteException;

   /**
    * Code 7: keyIndex, arithmetic and macData go out. calGb is an output only and is filled from
    * the reply.
    */
   int PedGetMac(int keyIndex, int arithmetic, byte[] macData, PosByteArray calGb) throws RemoteException;

   /**
    * Code 4: both parcelables are optional. Each one is preceded on the wire by 1 when present or
    * 0 when null, and the service receives null for a 0.
    */
   int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException;

   /**
    * Code 18: the five leading arguments go out, both byte arrays included. The two PosByteArray
    * arguments are outputs, read back in the order inText, then ksn2. Across processes nothing is
    * copied back into the caller's byte arrays.
    */
   int PedDukptDes(int dukptKeyIndex, int arithmetic, byte[] outText, int ksnLen, byte[] ksn, PosByteArray inText, PosByteArray ksn2) throws RemoteException;

   /**
    * Code 19: sends the key index and fills ksn from the reply.
    */
   int PedGetDukptKsn(int dukptKeyIndex, PosByteArray ksn) throws RemoteException;

   /**
    * Code 3: sends keyIndex, arithmetic and the outText array. The returned data comes back in
    * inText, the PosByteArray argument, and never in outText.
    */
   int PedCalDes(int keyIndex, int arithmetic, byte[] outText, PosByteArray inText) throws RemoteException;

   /**
    * Code 16: an int and two byte arrays, sent in that order.
    */
   int PedWriteRsaKey(int keyInfo, byte[] modInfo, byte[] expInfo) throws RemoteException;

   /**
    * Code 17: caText goes out, and indfText is filled from the reply.
    */
   int PedRsaRecover(int keyInfo, byte[] caText, PosByteArray indfText) throws RemoteException;

   /**
    * Code 48: signData goes out, and retBuf is filled from the reply.
    */
   int GmGetInfo(byte[] signData, PosByteArray retBuf) throws RemoteException;

   /**
    * Code 36: outText and inText are both written into the request, so on the wire outText is an
    * input. signTlv is the only output.
    */
   int GmSM2Sign(byte[] outText, byte[] inText, PosByteArray signTlv) throws RemoteException;

   /**
    * Code 37: three byte arrays in, one int out, and no output buffer.
    */
   int GmSM2Verify(byte[] signTlv, byte[] inText, byte[] pubKeyTlv) throws RemoteException;

   /**
    * Code 38: three arrays go out in the order outText, userInfo, pubKeyTlv; hashData is the
    * output.
    */
   int GmSM2Digest(byte[] outText, byte[] userInfo, byte[] pubKeyTlv, PosByteArray hashData) throws RemoteException;

   /**
    * Code 39: inText goes out, and hashData is filled from the reply.
    */
   int GmSM3Digest(byte[] inText, PosByteArray hashData) throws RemoteException;

   /**
    * Code 27: request goes out, and response is filled from the reply.
    */
   int SysActSecurityFun(byte[] request, PosByteArray response) throws RemoteException;

   /**
    * Code 5: three ints, then tikInfo and inText, then kcvInfo behind a presence flag, in exactly
    * this order.
    */
   int PedWriteTIK(int keyIndex, int arithmetic, int tikCnt, byte[] tikInfo, byte[] inText, PedKcvInfo kcvInfo) throws RemoteException;

   /**
    * Code 34: clearText and pubkB go out; cipherText is filled from the reply.
    */
   int GmSM2Encrypt(byte[] clearText, byte[] pubkB, PosByteArray cipherText) throws RemoteException;

   /**
    * Code 35 has the same wire shape as GmSM2Encrypt: cipherText and pubkB go out, and clearText
    * comes back.
    */
   int GmSM2Decrypt(byte[] cipherText, byte[] pubkB, PosByteArray clearText) throws RemoteException;

   /**
    * Code 1: the listener travels as its binder. On the service side it is converted back with
    * IPosSecurityListener.Stub.asInterface before the implementation sees it.
    */
   void registerListener(IPosSecurityListener callback) throws RemoteException;

   /**
    * Code 2 uses the same encoding as registerListener; a null listener is sent as a null binder.
    */
   void unregisterListener(IPosSecurityListener callback) throws RemoteException;

   /**
    * Code 9: three ints, a hint string and a callback binder go out; only an int returns.
    */
   int PedVerifyPlainPin(int keyIndex, int checkMode, int timeOut, String textHint, IBinder callback) throws RemoteException;

   /**
    * Code 40: no arguments. The string is written with writeString and read with readString, so a
    * null returned by the service stays null.
    */
   String GmGetVersion() throws RemoteException;

   /**
    * Code 12: keyIndex and checkMode, then the data array.
    */
   int PedWriteKeyVar(int keyIndex, int checkMode, byte[] data) throws RemoteException;

   /**
    * Code 21: only len is sent. random is filled from the reply, and the transport never checks
    * that the returned length equals len.
    */
   int PedGetRandom(int len, PosByteArray random) throws RemoteException;

   /**
    * Code 11: keyIndex and timeOut go out, then kcvInfo behind a presence flag. kcvData is filled
    * from the reply.
    */
   int PedGetKcv(int keyIndex, int timeOut, PedKcvInfo kcvInfo, PosByteArray kcvData) throws RemoteException;

   /**
    * Code 43: only unlockType goes out, and senData is filled from the reply.
    */
   int SysRemoteUnlockReq(int unlockType, PosByteArray senData) throws RemoteException;

   /**
    * Code 44: unlockType and exData go out; an int comes back.
    */
   int SysRemoteUnlockRsp(int unlockType, byte[] exData) throws RemoteException;

   /**
    * Code 13: two ints, in the order keyIndex, keyLen.
    */
   int PedSetIntervalTime(int keyIndex, int keyLen) throws RemoteException;

   /**
    * Code 22: written as three ints, vipherText, textHint, psamInfo, then callback; the stub reads
    * them back in the same order.
    */
   int PedGetPsamPinBlock(int keyIndex, int checkMode, int timeOut, byte[] vipherText, String textHint, byte[] psamInfo, IBinder callback) throws RemoteException;

   /**
    * Code 10: pinKey is optional. It sits behind a presence flag between textHint and the callback
    * binder.
    */
   int PedVerifyCipherPin(int keyIndex, int checkMode, int timeOut, String textHint, PedRsaPinKey pinKey, IBinder callback) throws RemoteException;

   /**
    * Code 30: the boolean travels as an int, 1 or 0, and the Proxy treats any nonzero value as
    * true.
    */
   boolean SysGetAppServiceState() throws RemoteException;

   /**
    * Code 29: isOn is sent as 1 or 0, followed by the callback binder; no value returns.
    */
   void SysSetAppServiceState(boolean isOn, IBinder callback) throws RemoteException;

   /**
    * Code 33: inData goes out, and outData is filled from the reply.
    */
   int GmTransmitData(byte[] inData, PosByteArray outData) throws RemoteException;

   /**
    * Code 26: inData goes out, and outData is filled from the reply.
    */
   int SysSensorCheck(byte[] inData, PosByteArray outData) throws RemoteException;
   
   /**
    * Code 28: outData is an IBinder written into the request, not a buffer read from the reply.
    * Only the int status returns.
    */
   int SysHwSelfCheck(int inData, IBinder outData) throws RemoteException;
   
   /**
    * Code 50: keyIndex in, int out.
    */
   int PedGetWriteKeyResult(int keyIndex) throws RemoteException;
   
   /**
    * Code 49: keyIndex, then result; only an exception can come back.
    */
   void PedSetWriteKeyResult(int keyIndex,int result) throws RemoteException;
   
   /**
    * Code 14: one byte array in, int out.
    */
   int PedSetKeyTag(byte[] keyTag) throws RemoteException;
   
   /**
    * Code 8: the same request as PedGetMac, but with two outputs, read back in the order calGb,
    * then ksn.
    */
   int PedGetMacDukpt(int dukptKeyIndex, int arithmetic, byte[] macData, PosByteArray calGb,PosByteArray ksn) throws RemoteException;
   
   /**
    * Code 20: dukptKeyIndex in, int out. This call returns no buffer.
    */
   int PedDukptIncreaseKsn(int dukptKeyIndex) throws RemoteException;

    /**
     * An implementation extends this class, supplies the fifty interface methods and hands the
     * object out as its Binder. Incoming calls arrive in onTransact on a Binder thread, which
     * dispatches to the abstract methods on this same object.
     */
    public static abstract class Stub extends Binder implements IPosSecurityService {
      /**
       * The interface token. Every Proxy call writes it first, and enforceInterface checks it.
       * Stub's own code repeats the same literal string instead of using this field, so a rename
       * must change every copy.
       */
      private static final String DESCRIPTOR = "IPosSecurityService";
  
      /**
       * One transaction code per method. The fifty codes cover 1 through 50, each used once. Each
       * value must match both the case label in onTransact and the literal the Proxy passes to
       * transact. For example, PedGetWriteKeyResult uses 50 in all three places, and client and
       * service builds must agree on it.
       */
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
  
      /**
       * Code 1 is Binder's FIRST_CALL_TRANSACTION, the lowest value open to user calls; framework
       * codes such as the interface query sit far above 50.
       */
      private static final int TRANSACTION_registerListener = 1;
  
      private static final int TRANSACTION_unregisterListener = 2;
  
      /**
       * Registering the descriptor lets queryLocalInterface on this binder return this object.
       * asInterface relies on that to skip parceling for callers in the same process.
       */
      public Stub() {
        attachInterface(this, "IPosSecurityService");
      }
  
      /**
       * Turns a binder for the service into the interface. null gives null, a binder owned by this
       * process yields the implementation itself, and any other binder gets a new Proxy. Each call
       * of this method creates a separate Proxy, so comparing proxies by identity says nothing
       * about the service.
       */
      public static IPosSecurityService asInterface(IBinder binder) {
        if (binder == null)
          return null; 
        // queryLocalInterface finds an object only on the Binder whose attachInterface used this
        // descriptor, so this is non-null only when caller and service share a process.
        IInterface iInterface = binder.queryLocalInterface("IPosSecurityService");
        // In the local case calls are plain Java calls. The service works on the caller's own
        // PosByteArray and byte array objects, with no Parcel in between.
        if (iInterface != null && iInterface instanceof IPosSecurityService)
          return (IPosSecurityService)iInterface; 
        return new Proxy(binder);
      }
  
      /**
       * The stub object is itself the binder that gets handed to other processes.
       */
      public IBinder asBinder() {
        return this;
      }
  
      /**
       * For a known code this method checks the token and reads the arguments in the order the
       * Proxy wrote them. It then calls the implementation and writes the no-exception header, the
       * return value and any outputs. Returning true tells Binder the call was handled and the
       * reply is complete.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 1598968902 is the interface transaction, answered with the descriptor
        if (code != 1598968902) {
          // Locals shared by all the cases below. Each case assigns the ones it uses before
          // reading them.
          PedRsaPinKey pedRsaPinKey;
          PedKcvInfo pedKcvInfo;
          PedKeyInfo pedKeyInfo;
          PosByteArray posByteArray;
          PosByteArray posByteArray1;
          byte[] bytesArg1;
          byte[] bytesArg2;
          byte[] bytesArg3;
          String str;
          String[] keyEntries;
          boolean bool;
          long size;
          int result;
          int arg1;
          int arg2;
          int arg3;
          // The cases run from 50 down to 1; their order in the switch has no effect, only the
          // label values matter.
          switch (code) {
            default:
              // Unknown codes go to Binder.onTransact, which answers the framework's own codes and
              // returns false for anything else.
              return super.onTransact(code, data, reply, flags);
            case 50:
              // enforceInterface reads the token the Proxy wrote first and throws
              // SecurityException if it names another interface, so a misrouted parcel fails
              // before any argument is read.
              data.enforceInterface("IPosSecurityService");
              result = PedGetWriteKeyResult(data.readInt());
              // The header must come before the result, because the Proxy's readException consumes
              // it before calling readInt.
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 49:
              data.enforceInterface("IPosSecurityService");
              // Both reads sit in one argument list. Java evaluates arguments left to right, so
              // the first int becomes keyIndex and the second becomes result, matching the Proxy's
              // writes.
              PedSetWriteKeyResult(data.readInt(), data.readInt());
              reply.writeNoException();
              return true;
            case 48:
              data.enforceInterface("IPosSecurityService");
              // createByteArray returns null when the sender wrote a null array, so
              // implementations can receive null here rather than an empty array.
              bytesArg1 = data.createByteArray();
              // A new, empty PosByteArray receives the output. The caller's own object never
              // crosses the wire, so whatever it held is invisible to the service.
              posByteArray = new PosByteArray();
              result = GmGetInfo(bytesArg1, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              // 1 is the presence flag the Proxy checks before reading the object. This case
              // writes it unconditionally, so the buffer is sent whatever int the call returned.
              reply.writeInt(1);
              // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a return
              // value; the Proxy reads the same layout back with readFromParcel.
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 47:
              data.enforceInterface("IPosSecurityService");
              size = PedGetKeyEntrySize(data.readString());
              reply.writeNoException();
              // Written as an 8-byte long. The Proxy must read it with readLong to stay in step.
              reply.writeLong(size);
              return true;
            case 46:
              data.enforceInterface("IPosSecurityService");
              keyEntries = PedListKeyEntry(data.readString());
              reply.writeNoException();
              // writeStringArray writes a length of -1 for a null array, which createStringArray
              // on the Proxy side turns back into null.
              reply.writeStringArray(keyEntries);
              return true;
            case 45:
              data.enforceInterface("IPosSecurityService");
              result = PedDeleteKeyEntry(data.readString());
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 44:
              data.enforceInterface("IPosSecurityService");
              // unlockType is read before exData, the same order the Proxy writes them.
              result = SysRemoteUnlockRsp(data.readInt(), data.createByteArray());
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 43:
              data.enforceInterface("IPosSecurityService");
              // The only value in this request is the int; the output buffer is created locally
              // afterwards.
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
              // writeString accepts null, and readString on the Proxy side returns null for it.
              str = GmGetVersion();
              reply.writeNoException();
              reply.writeString(str);
              return true;
            case 39:
              data.enforceInterface("IPosSecurityService");
              bytesArg1 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = GmSM3Digest(bytesArg1, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 38:
              data.enforceInterface("IPosSecurityService");
              bytesArg1 = data.createByteArray();
              bytesArg2 = data.createByteArray();
              bytesArg3 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = GmSM2Digest(bytesArg1, bytesArg2, bytesArg3, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 37:
              data.enforceInterface("IPosSecurityService");
              // Three arrays are read inline, in the order signTlv, inText, pubKeyTlv.
              result = GmSM2Verify(data.createByteArray(), data.createByteArray(), data.createByteArray());
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 36:
              data.enforceInterface("IPosSecurityService");
              bytesArg1 = data.createByteArray();
              bytesArg2 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = GmSM2Sign(bytesArg1, bytesArg2, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 35:
              data.enforceInterface("IPosSecurityService");
              bytesArg1 = data.createByteArray();
              bytesArg2 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = GmSM2Decrypt(bytesArg1, bytesArg2, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 34:
              data.enforceInterface("IPosSecurityService");
              bytesArg1 = data.createByteArray();
              bytesArg2 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = GmSM2Encrypt(bytesArg1, bytesArg2, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 33:
              data.enforceInterface("IPosSecurityService");
              bytesArg1 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = GmTransmitData(bytesArg1, posByteArray);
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
              // The boolean goes out as 1 or 0, and the Proxy maps any nonzero value back to true.
              reply.writeInt(bool ? 1 : 0);
              return true;
            case 29:
              data.enforceInterface("IPosSecurityService");
              // Only exactly 1 means true here. The Proxy writes only 1 or 0, so both agree, but a
              // request carrying 2 would be false on this side even though the getter's decoding
              // counts 2 as true.
              if (data.readInt() == 1) {
                bool = true;
              } else {
                bool = false;
              } 
              // The binder is read after the flag, matching the write order; it is null if the
              // caller passed null.
              SysSetAppServiceState(bool, data.readStrongBinder());
              reply.writeNoException();
              return true;
            case 28:
              data.enforceInterface("IPosSecurityService");
              // The second argument is read as a binder, not a buffer, and only the int result is
              // written back.
              result = SysHwSelfCheck(data.readInt(), data.readStrongBinder());
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 27:
              data.enforceInterface("IPosSecurityService");
              bytesArg1 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = SysActSecurityFun(bytesArg1, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 26:
              data.enforceInterface("IPosSecurityService");
              bytesArg1 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = SysSensorCheck(bytesArg1, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 25:
              data.enforceInterface("IPosSecurityService");
              // The array precedes its length on the wire, in the order the Proxy writes them.
              result = PedSetKeyLayout(data.createByteArray(), data.readInt());
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 24:
              data.enforceInterface("IPosSecurityService");
              // The binder arrives as the same reference the service saw for that caller-side
              // object in any earlier call.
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
              // Seven values are read inline in one argument list. Left-to-right evaluation fixes
              // their order as keyIndex, checkMode, timeOut, the cipher array, the hint, the
              // second array, then the binder.
              result = PedGetPsamPinBlock(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readString(), data.createByteArray(), data.readStrongBinder());
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 21:
              data.enforceInterface("IPosSecurityService");
              arg1 = data.readInt();
              posByteArray = new PosByteArray();
              // The requested length is the only input; the filled buffer returns in the reply.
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
              // The request holds two ints, an array, an int and a second array, in that order.
              // Both PosByteArray outputs start empty.
              arg1 = data.readInt();
              arg2 = data.readInt();
              bytesArg1 = data.createByteArray();
              arg3 = data.readInt();
              bytesArg2 = data.createByteArray();
              posByteArray = new PosByteArray();
              posByteArray1 = new PosByteArray();
              // Neither byte array read above is written into the reply, so any change the
              // implementation makes to them stays in this process.
              result = PedDukptDes(arg1, arg2, bytesArg1, arg3, bytesArg2, posByteArray, posByteArray1);
              reply.writeNoException();
              reply.writeInt(result);
              // Each output gets its own flag and body, inText first, then ksn2. The Proxy reads
              // them in that order, so swapping these pairs would hand each value to the wrong
              // argument.
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              reply.writeInt(1);
              posByteArray1.writeToParcel(reply, 1);
              return true;
            case 17:
              data.enforceInterface("IPosSecurityService");
              arg1 = data.readInt();
              bytesArg1 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = PedRsaRecover(arg1, bytesArg1, posByteArray);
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
              // A nonzero flag means a PedKcvInfo follows, and CREATOR reads its fields from the
              // current position. A zero flag means nothing follows, and the implementation gets
              // null.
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
              // pinKey lies between the hint string and the binder, so its flag has to be read
              // here, before readStrongBinder.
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
              bytesArg1 = data.createByteArray();
              posByteArray = new PosByteArray();
              // Two separate output objects are created, because the reply carries two independent
              // buffers.
              posByteArray1 = new PosByteArray();
              result = PedGetMacDukpt(arg1, arg2, bytesArg1, posByteArray, posByteArray1);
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
              bytesArg1 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = PedGetMac(arg1, arg2, bytesArg1, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 6:
              data.enforceInterface("IPosSecurityService");
              // Four ints come before the card number, the hint and the binder; this must mirror
              // the Proxy's PedGetPinBlock writes.
              result = PedGetPinBlock(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readString(), data.readStrongBinder());
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 5:
              data.enforceInterface("IPosSecurityService");
              arg1 = data.readInt();
              arg2 = data.readInt();
              arg3 = data.readInt();
              bytesArg1 = data.createByteArray();
              bytesArg2 = data.createByteArray();
              // For this call kcvInfo is the last field in the request, after both arrays.
              if (data.readInt() != 0) {
                pedKcvInfo = (PedKcvInfo)PedKcvInfo.CREATOR.createFromParcel(data);
              } else {
                pedKcvInfo = null;
              } 
              result = PedWriteTIK(arg1, arg2, arg3, bytesArg1, bytesArg2, pedKcvInfo);
              reply.writeNoException();
              reply.writeInt(result);
              return true;
            case 4:
              data.enforceInterface("IPosSecurityService");
              // Two optional parcelables, each behind its own flag, key info first. For example, a
              // null keyInfo with a present kcvInfo arrives as 0, then 1, then the PedKcvInfo
              // fields.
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
              bytesArg1 = data.createByteArray();
              posByteArray = new PosByteArray();
              result = PedCalDes(arg1, arg2, bytesArg1, posByteArray);
              reply.writeNoException();
              reply.writeInt(result);
              reply.writeInt(1);
              posByteArray.writeToParcel(reply, 1);
              return true;
            case 2:
              data.enforceInterface("IPosSecurityService");
              // The raw binder is converted with IPosSecurityListener.Stub.asInterface before the
              // implementation receives it.
              unregisterListener(IPosSecurityListener.Stub.asInterface(data.readStrongBinder()));
              reply.writeNoException();
              return true;
            // Code 1 leaves the switch through break and is handled by the statements after it,
            // which register the listener the same way case 2 unregisters one.
            case 1:
              break;
          } 
          data.enforceInterface("IPosSecurityService");
          registerListener(IPosSecurityListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        } 
        // Unlike every numbered call, this reply has no exception header; it holds only the
        // descriptor string.
        reply.writeString("IPosSecurityService");
        return true;
      }

        /**
         * Each method obtains a request Parcel and a reply Parcel, writes the token and arguments,
         * and calls transact with that method's fixed code. It then reads the exception header,
         * the result and any outputs, and recycles both parcels in finally.
         */
        private static class Proxy implements IPosSecurityService {
            /**
             * The service's binder. Every call goes through it, and being final it is never
             * replaced after construction.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this object, so passing a Proxy on through
                // Binder refers to the service itself.
                return this.mRemote;
            }

            /**
             * Not declared by the interface. It answers locally from the constant, with no
             * transaction.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int PedGetWriteKeyResult(int keyIndex) throws RemoteException {
                // Both parcels come from Parcel's pool and go back in finally, even when transact
                // or readException throws. A recycled parcel must not be read again, which is why
                // the result is copied into a local first.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    // The token must be the first value written, because the stub's
                    // enforceInterface reads it before anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    // Flags 0 makes the call synchronous: this thread blocks until the service's
                    // onTransact returns and the reply is filled. Code 50 matches the stub's case
                    // 50.
                    mRemote.transact(50, _data, _reply, 0);
                    // readException rethrows an exception the service recorded in the reply. When
                    // the header says there was none, it consumes the header and leaves the result
                    // as the next value.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void PedSetWriteKeyResult(int keyIndex, int result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(result);
                    // No result follows the header for this void call, but readException still
                    // runs so a service-side exception reaches the caller.
                    mRemote.transact(49, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int GmGetInfo(byte[] signData, PosByteArray retBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(signData);
                    mRemote.transact(48, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The stub writes 1 before the output. A null retBuf leaves the output unread,
                    // which is harmless here because nothing follows it.
                    if (_reply.readInt() != 0 && retBuf != null) {
                        // readFromParcel overwrites retBuf in place, which is how the output
                        // reaches a caller who passed the object in.
                        retBuf.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long PedGetKeyEntrySize(String keyUid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(keyUid);
                    mRemote.transact(47, _data, _reply, 0);
                    _reply.readException();
                    // Read as a long to match the stub's writeLong.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String[] PedListKeyEntry(String keyUid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(keyUid);
                    mRemote.transact(46, _data, _reply, 0);
                    _reply.readException();
                    // The returned array is built fresh from the reply, so it stays valid after
                    // the parcel is recycled.
                    _result = _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedDeleteKeyEntry(String keyUid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(keyUid);
                    mRemote.transact(45, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int SysRemoteUnlockRsp(int unlockType, byte[] exData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(unlockType);
                    // A null exData is written as length -1, and the stub's createByteArray yields
                    // null. A 3-byte array goes as the int 3 followed by its bytes.
                    _data.writeByteArray(exData);
                    mRemote.transact(44, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int SysRemoteUnlockReq(int unlockType, PosByteArray senData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(unlockType);
                    // Only unlockType is written. senData's current contents never reach the
                    // service.
                    mRemote.transact(43, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && senData != null) {
                        senData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetKeyEntry(String keyUid, PosByteArray keyEntry) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(keyUid);
                    mRemote.transact(42, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && keyEntry != null) {
                        keyEntry.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedSetKeyEntry(String keyUid, byte[] keyEntry) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // keyUid goes before keyEntry, the order the stub's case 41 reads them.
                    _data.writeString(keyUid);
                    _data.writeByteArray(keyEntry);
                    mRemote.transact(41, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String GmGetVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing follows the token in this request.
                    mRemote.transact(40, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int GmSM3Digest(byte[] inText, PosByteArray hashData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(inText);
                    mRemote.transact(39, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && hashData != null) {
                        hashData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int GmSM2Digest(byte[] outText, byte[] userInfo, byte[] pubKeyTlv, PosByteArray hashData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // outText is written as an input, and nothing in the reply copies data back
                    // into it.
                    _data.writeByteArray(outText);
                    _data.writeByteArray(userInfo);
                    _data.writeByteArray(pubKeyTlv);
                    mRemote.transact(38, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && hashData != null) {
                        hashData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int GmSM2Verify(byte[] signTlv, byte[] inText, byte[] pubKeyTlv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(signTlv);
                    _data.writeByteArray(inText);
                    _data.writeByteArray(pubKeyTlv);
                    mRemote.transact(37, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int GmSM2Sign(byte[] outText, byte[] inText, PosByteArray signTlv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // outText and inText are both inputs; signTlv is the only thing read back.
                    _data.writeByteArray(outText);
                    _data.writeByteArray(inText);
                    mRemote.transact(36, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && signTlv != null) {
                        signTlv.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int GmSM2Decrypt(byte[] cipherText, byte[] pubkB, PosByteArray clearText) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // cipherText and pubkB go out in this order, matching the stub's two
                    // createByteArray calls.
                    _data.writeByteArray(cipherText);
                    _data.writeByteArray(pubkB);
                    mRemote.transact(35, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && clearText != null) {
                        clearText.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int GmSM2Encrypt(byte[] clearText, byte[] pubkB, PosByteArray cipherText) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(clearText);
                    _data.writeByteArray(pubkB);
                    mRemote.transact(34, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && cipherText != null) {
                        cipherText.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int GmTransmitData(byte[] inData, PosByteArray outData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(inData);
                    mRemote.transact(33, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && outData != null) {
                        outData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int SysGetWriteKeyResult() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(32, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void SysSetWriteKeyResult(int result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(result);
                    mRemote.transact(31, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean SysGetAppServiceState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(30, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int counts as true here, while the stub's decoding for the
                    // setter accepts only exactly 1.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void SysSetAppServiceState(boolean isOn, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOn is encoded as 1 or 0, the two values the stub maps to true and false.
                    _data.writeInt(isOn ? 1 : 0);
                    // writeStrongBinder accepts null, which the stub reads back as null.
                    _data.writeStrongBinder(callback);
                    mRemote.transact(29, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int SysHwSelfCheck(int inData, IBinder outData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(inData);
                    // The binder goes into the request, and this call has no output buffer.
                    _data.writeStrongBinder(outData);
                    mRemote.transact(28, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int SysActSecurityFun(byte[] request, PosByteArray response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(request);
                    mRemote.transact(27, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && response != null) {
                        response.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int SysSensorCheck(byte[] inData, PosByteArray outData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(inData);
                    mRemote.transact(26, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && outData != null) {
                        outData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedSetKeyLayout(byte[] keyLayout, int keyLayoutLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(keyLayout);
                    // The length is sent as written. For example, a 16-byte layout with
                    // keyLayoutLen 8 arrives as the array's own length 16 plus the separate int 8.
                    _data.writeInt(keyLayoutLen);
                    mRemote.transact(25, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedCancelPinBlock(IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the binder travels; the service's int comes back.
                    _data.writeStrongBinder(callback);
                    mRemote.transact(24, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedKeyManage(int keyManage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyManage);
                    mRemote.transact(23, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetPsamPinBlock(int keyIndex, int checkMode, int timeOut, byte[] vipherText, String textHint, byte[] psamInfo, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    // The write order below defines the layout that the stub's case 22 reads
                    // inline: three ints, an array, a string, an array, then the binder.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(checkMode);
                    _data.writeInt(timeOut);
                    _data.writeByteArray(vipherText);
                    _data.writeString(textHint);
                    _data.writeByteArray(psamInfo);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(22, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetRandom(int len, PosByteArray random) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only len is written. The size of random on entry plays no part in the
                    // request.
                    _data.writeInt(len);
                    mRemote.transact(21, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && random != null) {
                        random.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedDukptIncreaseKsn(int dukptKeyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dukptKeyIndex);
                    mRemote.transact(20, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetDukptKsn(int dukptKeyIndex, PosByteArray ksn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dukptKeyIndex);
                    mRemote.transact(19, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && ksn != null) {
                        ksn.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedDukptDes(int dukptKeyIndex, int arithmetic, byte[] outText, int ksnLen, byte[] ksn, PosByteArray inText, PosByteArray ksn2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dukptKeyIndex);
                    _data.writeInt(arithmetic);
                    // outText and ksn are inputs. After transact only the two PosByteArray outputs
                    // are read from the reply.
                    _data.writeByteArray(outText);
                    // ksnLen is its own int between the two arrays, and nothing here checks it
                    // against ksn.length.
                    _data.writeInt(ksnLen);
                    _data.writeByteArray(ksn);
                    mRemote.transact(18, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // inText's flag and body come first, then ksn2's, in the order the stub wrote
                    // them.
                    if (_reply.readInt() != 0 && inText != null) {
                        inText.readFromParcel(_reply);
                    }
                    if (_reply.readInt() != 0 && ksn2 != null) {
                        ksn2.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedRsaRecover(int keyInfo, byte[] caText, PosByteArray indfText) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyInfo);
                    // caText follows keyInfo; indfText is the only value read back.
                    _data.writeByteArray(caText);
                    mRemote.transact(17, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && indfText != null) {
                        indfText.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedWriteRsaKey(int keyInfo, byte[] modInfo, byte[] expInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyInfo);
                    // The two arrays go out in the order modInfo, then expInfo.
                    _data.writeByteArray(modInfo);
                    _data.writeByteArray(expInfo);
                    mRemote.transact(16, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedErase() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(15, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedSetKeyTag(byte[] keyTag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(keyTag);
                    mRemote.transact(14, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedSetIntervalTime(int keyIndex, int keyLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyLen);
                    mRemote.transact(13, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedWriteKeyVar(int keyIndex, int checkMode, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(checkMode);
                    _data.writeByteArray(data);
                    mRemote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetKcv(int keyIndex, int timeOut, PedKcvInfo kcvInfo, PosByteArray kcvData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(timeOut);
                    // A null kcvInfo is sent as a single 0. Otherwise 1 is sent, then the object's
                    // fields, written with flags 0 because it is an argument, not a return value.
                    if (kcvInfo != null) {
                        _data.writeInt(1);
                        kcvInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(11, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && kcvData != null) {
                        kcvData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedVerifyCipherPin(int keyIndex, int checkMode, int timeOut, String textHint, PedRsaPinKey pinKey, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(checkMode);
                    _data.writeInt(timeOut);
                    _data.writeString(textHint);
                    // pinKey goes between textHint and the callback, matching the stub's read
                    // order.
                    if (pinKey != null) {
                        _data.writeInt(1);
                        pinKey.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback);
                    mRemote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedVerifyPlainPin(int keyIndex, int checkMode, int timeOut, String textHint, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(checkMode);
                    _data.writeInt(timeOut);
                    _data.writeString(textHint);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetMacDukpt(int dukptKeyIndex, int arithmetic, byte[] macData, PosByteArray calGb, PosByteArray ksn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dukptKeyIndex);
                    _data.writeInt(arithmetic);
                    _data.writeByteArray(macData);
                    mRemote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // calGb comes first in the reply, then ksn.
                    if (_reply.readInt() != 0 && calGb != null) {
                        calGb.readFromParcel(_reply);
                    }
                    if (_reply.readInt() != 0 && ksn != null) {
                        ksn.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetMac(int keyIndex, int arithmetic, byte[] macData, PosByteArray calGb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(arithmetic);
                    _data.writeByteArray(macData);
                    mRemote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && calGb != null) {
                        calGb.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetPinBlock(int keyIndex, int checkMode, int timeOut, int pinLenCtrl, byte[] cardNo, String textHint, IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(checkMode);
                    _data.writeInt(timeOut);
                    _data.writeInt(pinLenCtrl);
                    // cardNo follows the four ints and precedes textHint.
                    _data.writeByteArray(cardNo);
                    _data.writeString(textHint);
                    _data.writeStrongBinder(callback);
                    mRemote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedWriteTIK(int keyIndex, int arithmetic, int tikCnt, byte[] tikInfo, byte[] inText, PedKcvInfo kcvInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(arithmetic);
                    _data.writeInt(tikCnt);
                    _data.writeByteArray(tikInfo);
                    _data.writeByteArray(inText);
                    // kcvInfo is the last field in this request.
                    if (kcvInfo != null) {
                        _data.writeInt(1);
                        kcvInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Each parcelable has its own presence flag, so either may be null on its own.
                    // For example, a present keyInfo with a null kcvInfo writes 1, the key info
                    // fields, then 0.
                    if (keyInfo != null) {
                        _data.writeInt(1);
                        keyInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (kcvInfo != null) {
                        _data.writeInt(1);
                        kcvInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedCalDes(int keyIndex, int arithmetic, byte[] outText, PosByteArray inText) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(arithmetic);
                    // outText is sent as input; the result comes back only through inText.
                    _data.writeByteArray(outText);
                    mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0 && inText != null) {
                        inText.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void unregisterListener(IPosSecurityListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is written as a null binder. Otherwise its binder is sent,
                    // and Binder keeps that identity, so the service sees the same reference here
                    // as in registerListener.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerListener(IPosSecurityListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // The stub handles code 1 in the statements after its switch rather than in a
                    // case body of its own.
                    mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
