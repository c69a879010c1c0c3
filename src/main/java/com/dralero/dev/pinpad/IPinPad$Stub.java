/*
 * Receives IPinPad calls that arrive through Binder and hands each one to the abstract method that
 * a service subclass implements. onTransact checks the interface token and reads the call's
 * arguments from the data parcel in a fixed order. It then invokes the matching method and writes
 * the no-exception header plus any return value into the reply. asInterface gives clients either
 * the local object itself or a proxy that marshals the same calls, so the argument and result
 * layouts here must stay in step with that proxy. Parcelable values travel behind an int presence
 * flag so that null can cross the boundary.
 */
package com.dralero.dev.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public abstract class IPinPad$Stub extends Binder implements IPinPad {
   /**
    * Interface token. The same literal is repeated in the constructor, in asInterface, in every
    * enforceInterface call and in the descriptor reply, so changing it means changing each copy
    * and the client side together.
    */
   private static final String DESCRIPTOR = "com.dralero.dev.pinpad.IPinPad";
   /**
    * Transaction codes a caller sends to select a method. onTransact switches on the same numbers
    * written as literals, so any renumbering here must be mirrored there and in the proxy.
    */
   static final int TRANSACTION_cancelGetPin = 16;
   static final int TRANSACTION_confirmGetPin = 15;
   static final int TRANSACTION_encrypt = 6;
   static final int TRANSACTION_encryptAndDecryptAndStorage = 7;
   static final int TRANSACTION_encryptAndDecryptRSA = 8;
   static final int TRANSACTION_encryptData = 11;
   static final int TRANSACTION_firmwareSignAuth = 2;
   static final int TRANSACTION_getAuthCode = 9;
   static final int TRANSACTION_getMac = 10;
   static final int TRANSACTION_getPin = 14;
   static final int TRANSACTION_getPinVersion = 17;
   static final int TRANSACTION_getRTCTime = 3;
   static final int TRANSACTION_getRandom = 5;
   static final int TRANSACTION_loadEncryptedMainkey = 19;
   static final int TRANSACTION_loadKekEncryptedMainKey = 21;
   static final int TRANSACTION_loadMainkey = 12;
   static final int TRANSACTION_loadSm4Mainkey = 23;
   static final int TRANSACTION_loadSm4WorkKey = 24;
   static final int TRANSACTION_loadWorkKey = 13;
   static final int TRANSACTION_produceTest = 18;
   static final int TRANSACTION_sendCmd = 1;
   static final int TRANSACTION_setRTCTime = 4;
   static final int TRANSACTION_setSoftPinPadHeight = 22;
   static final int TRANSACTION_tekDownload = 20;

   /**
    * Registering this object under the token lets queryLocalInterface in asInterface find it when
    * caller and service share a process.
    */
   public IPinPad$Stub() {
      this.attachInterface(this, "com.dralero.dev.pinpad.IPinPad");
   }

   /**
    * Returns null for a null binder. Otherwise it returns the IPinPad itself if the binder lives
    * in this process, or else a new proxy that turns each call into a transaction on the remote
    * binder.
    */
   public static IPinPad asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.dralero.dev.pinpad.IPinPad");
         return (IPinPad)(localInterface != null && localInterface instanceof IPinPad?(IPinPad)localInterface:new IPinPad$Stub$Proxy(binder));
      }
   }

   public IBinder asBinder() {
      return this;
   }

   /**
    * Unmarshals one call. Each case first runs enforceInterface, which throws if the caller wrote
    * a different token. It then reads arguments in exactly the order the proxy wrote them, and
    * Java evaluates call arguments left to right, so reads inside one call expression follow that
    * order too. Returning true marks the code as handled.
    */
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // 1598968902 is the interface descriptor query transaction
      if(code != 1598968902) {
         // A Parcelable argument stays null unless the caller's presence flag is nonzero, so
         // implementations receive and must cope with null commands.
         PINSignCmd signCmd = null;
         EDSCmd edsCmd = null;
         EDRSACmd rsaCmd = null;
         GetMacCmd macCmd = null;
         GetPinCmd pinCmd = null;
         switch(code) {
         case 1:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            BinderRet sendCmdResult = this.sendCmd(data.createByteArray());
            reply.writeNoException();
            // Results use the flag convention: 1 followed by the object, or 0 alone for null.
            // Write flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
            if(sendCmdResult != null) {
               reply.writeInt(1);
               sendCmdResult.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 2:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            // A nonzero flag means a PINSignCmd follows in the parcel. A flag of 0 leaves signCmd
            // null, and it is passed on as is.
            if(data.readInt() != 0) {
               signCmd = (PINSignCmd)PINSignCmd.CREATOR.createFromParcel(data);
            }

            int signAuthResult = this.firmwareSignAuth(signCmd);
            reply.writeNoException();
            reply.writeInt(signAuthResult);
            return true;
         case 3:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            // Primitive results need no presence flag; the long goes straight after the exception
            // header.
            long rtcTime = this.getRTCTime();
            reply.writeNoException();
            reply.writeLong(rtcTime);
            return true;
         case 4:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            int setRtcResult = this.setRTCTime(data.readLong());
            reply.writeNoException();
            reply.writeInt(setRtcResult);
            return true;
         case 5:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            BinderRet random = this.getRandom();
            reply.writeNoException();
            if(random != null) {
               reply.writeInt(1);
               random.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 6:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            BinderRet encryptResult = this.encrypt(data.createByteArray());
            reply.writeNoException();
            if(encryptResult != null) {
               reply.writeInt(1);
               encryptResult.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 7:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            if(data.readInt() != 0) {
               edsCmd = (EDSCmd)EDSCmd.CREATOR.createFromParcel(data);
            }

            BinderRet edsResult = this.encryptAndDecryptAndStorage(edsCmd);
            reply.writeNoException();
            if(edsResult != null) {
               reply.writeInt(1);
               edsResult.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 8:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            if(data.readInt() != 0) {
               rsaCmd = (EDRSACmd)EDRSACmd.CREATOR.createFromParcel(data);
            }

            BinderRet rsaResult = this.encryptAndDecryptRSA(rsaCmd);
            reply.writeNoException();
            if(rsaResult != null) {
               reply.writeInt(1);
               rsaResult.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 9:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            BinderRet authCode = this.getAuthCode(data.createByteArray());
            reply.writeNoException();
            if(authCode != null) {
               reply.writeInt(1);
               authCode.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 10:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            if(data.readInt() != 0) {
               macCmd = (GetMacCmd)GetMacCmd.CREATOR.createFromParcel(data);
            }

            BinderRet mac = this.getMac(macCmd);
            reply.writeNoException();
            if(mac != null) {
               reply.writeInt(1);
               mac.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 11:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            BinderRet encryptDataResult = this.encryptData(data.createByteArray());
            reply.writeNoException();
            if(encryptDataResult != null) {
               reply.writeInt(1);
               encryptDataResult.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 12:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            // Reads the int and then the two byte arrays, in that order. For example, a proxy that
            // wrote 1, array A and array B produces loadMainkey(1, A, B). createByteArray yields
            // null where the caller wrote a null array.
            int loadMainkeyResult = this.loadMainkey(data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeInt(loadMainkeyResult);
            return true;
         case 13:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            // Three ints come before the two arrays. Changing the write order in the proxy would
            // shift every later read.
            int loadWorkKeyResult = this.loadWorkKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeInt(loadWorkKeyResult);
            return true;
         case 14:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            if(data.readInt() != 0) {
               pinCmd = (GetPinCmd)GetPinCmd.CREATOR.createFromParcel(data);
            }

            // The listener binder is wrapped through its stub's asInterface. The reply carries
            // only the exception header, so no PIN outcome travels back in it, and the listener is
            // the channel handed over for results.
            this.getPin(pinCmd, IGetPinListener$Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 15:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            // Confirm and cancel read no arguments and reply with nothing beyond the exception
            // header.
            this.confirmGetPin();
            reply.writeNoException();
            return true;
         case 16:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            this.cancelGetPin();
            reply.writeNoException();
            return true;
         case 17:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            BinderRet pinVersion = this.getPinVersion();
            reply.writeNoException();
            if(pinVersion != null) {
               reply.writeInt(1);
               pinVersion.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 18:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            // Reads a single byte and then the callback binder, following the same pattern as
            // getPin but with IProduceTestCallBack.
            this.produceTest(data.readByte(), IProduceTestCallBack$Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 19:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            int loadEncryptedResult = this.loadEncryptedMainkey(data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeInt(loadEncryptedResult);
            return true;
         case 20:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            // Two bytes are read before the two arrays, and this order must match the proxy's
            // writes.
            int tekResult = this.tekDownload(data.readByte(), data.readByte(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeInt(tekResult);
            return true;
         case 21:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            int loadKekResult = this.loadKekEncryptedMainKey(data.readByte(), data.readByte(), data.readByte(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeInt(loadKekResult);
            return true;
         case 22:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            int heightResult = this.setSoftPinPadHeight(data.readInt());
            reply.writeNoException();
            reply.writeInt(heightResult);
            return true;
         case 23:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            int loadSm4MainResult = this.loadSm4Mainkey(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeInt(loadSm4MainResult);
            return true;
         case 24:
            data.enforceInterface("com.dralero.dev.pinpad.IPinPad");
            int loadSm4WorkResult = this.loadSm4WorkKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeInt(loadSm4WorkResult);
            return true;
         // Codes not listed go to Binder.onTransact, which handles the framework's own codes and
         // returns false for the rest.
         default:
            return super.onTransact(code, data, reply, flags);
         }
      } else {
         // Answers with the token so a remote caller can learn which interface this binder serves.
         // No enforceInterface check comes before it.
         reply.writeString("com.dralero.dev.pinpad.IPinPad");
         return true;
      }
   }
}
