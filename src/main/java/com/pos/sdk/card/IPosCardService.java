/*
 * Client and server ends of a Binder interface for a card service, covering contact, contactless,
 * memory, Mifare/M1, SID and VICC card operations plus listener registration and parameter
 * strings. A caller gets an IPosCardService from Stub.asInterface, which returns the local object
 * in the same process or else a Proxy that wraps the remote binder. Each Proxy method writes the
 * interface token and its arguments into a Parcel, sends them under a fixed transaction code, and
 * reads back an exception marker, an int result and any output objects. Stub.onTransact decodes
 * the same layout in the same order, calls the service's implementation and writes the reply, so
 * both ends must keep field order and codes in step.
 */
package com.pos.sdk.card;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.List;
import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;

/**
 * Most operations return an int status from the service, and many hand back data by filling a
 * caller-supplied PosByteArray or PosCardInfo instead of returning it. Across processes those out
 * objects are written on the server side and copied into the caller's object by the Proxy; in the
 * same process the implementation receives the caller's own object.
 */
public interface IPosCardService extends IInterface {
    /**
     * Sends the block number and key mode as ints and the key bytes and card serial bytes as byte
     * arrays, in that order; a null array crosses as null because Parcel encodes its length as -1.
     */
    int M1CardKeyAuth(int blockNum, int keyMode, byte[] pwd, byte[] cardSn) throws RemoteException;

    /**
     * All four arguments are plain ints sent in declaration order; no output data comes back
     * beyond the status.
     */
    int M1CardOperateBlock(int blockNum, int operCode, int sourceBlockNum, int targetBlockNum) throws RemoteException;

    /**
     * The block contents arrive through the data holder, which is filled only after the call
     * returns and only when the reply marks it as present.
     */
    int M1CardReadBlock(int blockNum, PosByteArray data) throws RemoteException;

    int M1CardWriteBlock(int blockNum, byte[] data) throws RemoteException;

    /**
     * The send-and-receive methods in this group share one shape: command bytes go out as a byte
     * array and the response is copied into recvData, which the caller must create beforehand.
     */
    int MemoryCardTransmitCmd(byte[] data, PosByteArray recvData) throws RemoteException;

    int MifareCardTransmitCmd(byte[] data, PosByteArray recvData) throws RemoteException;

    int PiccCardTransmitCmd(byte[] data, PosByteArray recvData) throws RemoteException;

    /**
     * Takes no input; only the status and the filled data holder come back.
     */
    int SidCardGetSidInfo(PosByteArray data) throws RemoteException;

    int SidCardTransmitCmd(byte[] data, PosByteArray recvData) throws RemoteException;

    /**
     * Carries an extra leading int ahead of the command bytes; otherwise it matches the other
     * transmit calls.
     */
    int ViccCardTransmitCmd(int protoType, byte[] data, PosByteArray recvData) throws RemoteException;

    /**
     * The binder argument is sent as a strong binder reference, so the service receives a handle
     * to the caller's object rather than a copy of it.
     */
    int close(IBinder binder) throws RemoteException;

    int closeEx(int busiType, IBinder binder) throws RemoteException;

    /**
     * The Bundle may be null; a leading presence flag on the wire tells the server whether a
     * Bundle follows.
     */
    int detectCard(Bundle params, int timeOut) throws RemoteException;

    /**
     * The String form of detectCard; the string is sent as is and may be null.
     */
    int detectCardEx(String params, int timeOut) throws RemoteException;

    /**
     * The mode int is sent and the result is copied into info when the server marks it present.
     */
    int getCardInfo(int mode, PosCardInfo info) throws RemoteException;

    /**
     * The list is filled in place from a typed list of PosCardInfo entries written by the server.
     */
    int getCardInfoList(List cardInfoList) throws RemoteException;

    int getCurrentOperation() throws RemoteException;

    /**
     * Returns the service's parameter string directly rather than a status code.
     */
    String getParameters() throws RemoteException;

    /**
     * Sends the first int, then a flagged optional Bundle, then a binder, in that fixed order.
     */
    int open(int timeOut, Bundle config, IBinder binder) throws RemoteException;

    int openEx(int busiType, String params, IBinder binder) throws RemoteException;

    /**
     * Passes the listener's binder so the service can call back into this process;
     * unregisterListener sends the same binder under its own code.
     */
    void registerListener(IPosCardListener listener) throws RemoteException;

    int removeCard(Bundle params) throws RemoteException;

    int removeCardEx(String params) throws RemoteException;

    int resetCard() throws RemoteException;

    int resetCardEx(String params) throws RemoteException;

    /**
     * Sends the string and expects no return value, only a possible exception.
     */
    void setParameters(String source) throws RemoteException;

    int switchCard(int mode, Bundle params) throws RemoteException;

    int switchCardEx(int busiType, String params) throws RemoteException;

    /**
     * The only call with two output holders: response data first, then the status word, each
     * preceded by its own presence marker.
     */
    int transmitApduToCard(byte[] apduCmd, PosByteArray recvData, PosByteArray sw) throws RemoteException;

    void unregisterListener(IPosCardListener listener) throws RemoteException;

    /**
     * Server-side base class: a service subclasses Stub, implements the interface methods, and
     * returns the Stub as its binder. Incoming transactions are routed by code through onTransact
     * to those methods.
     */
    public static abstract class Stub extends Binder implements IPosCardService {
        // Fields
        private static final String DESCRIPTOR = "IPosCardService";

        /**
         * Transaction codes run from 1 to 30, each used once, and the Proxy repeats them as
         * literals in its transact calls. Changing any value on one side only would route a call
         * to the wrong method; for example, if 14 changed here alone, Proxy.M1CardKeyAuth would
         * reach the default branch.
         */
        private static final int TRANSACTION_M1CardKeyAuth = 14;
        private static final int TRANSACTION_M1CardOperateBlock = 17;
        private static final int TRANSACTION_M1CardReadBlock = 15;
        private static final int TRANSACTION_M1CardWriteBlock = 16;
        private static final int TRANSACTION_MemoryCardTransmitCmd = 27;
        private static final int TRANSACTION_MifareCardTransmitCmd = 29;
        private static final int TRANSACTION_PiccCardTransmitCmd = 28;
        private static final int TRANSACTION_SidCardGetSidInfo = 18;
        private static final int TRANSACTION_SidCardTransmitCmd = 19;
        private static final int TRANSACTION_ViccCardTransmitCmd = 26;
        private static final int TRANSACTION_close = 4;
        private static final int TRANSACTION_closeEx = 25;
        private static final int TRANSACTION_detectCard = 9;
        private static final int TRANSACTION_detectCardEx = 21;
        private static final int TRANSACTION_getCardInfo = 8;
        private static final int TRANSACTION_getCardInfoList = 7;
        private static final int TRANSACTION_getCurrentOperation = 30;
        private static final int TRANSACTION_getParameters = 6;
        private static final int TRANSACTION_open = 3;
        private static final int TRANSACTION_openEx = 20;
        private static final int TRANSACTION_registerListener = 1;
        private static final int TRANSACTION_removeCard = 12;
        private static final int TRANSACTION_removeCardEx = 23;
        private static final int TRANSACTION_resetCard = 11;
        private static final int TRANSACTION_resetCardEx = 24;
        private static final int TRANSACTION_setParameters = 5;
        private static final int TRANSACTION_switchCard = 10;
        private static final int TRANSACTION_switchCardEx = 22;
        private static final int TRANSACTION_transmitApduToCard = 13;
        private static final int TRANSACTION_unregisterListener = 2;

        // Constructor
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface on the same
            // binder returns it, which is what lets asInterface skip the Proxy in the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        // Static method: asInterface(IBinder)
        public static IPosCardService asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            // A local hit means the service lives in this process; the object is returned directly
            // and calls run without any parceling.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IPosCardService)) {
                return (IPosCardService) iin;
            }
            // Otherwise the binder belongs to another process, so every call must go through the
            // Proxy's Parcel marshalling.
            return new Proxy(binder);
        }

        // Method: asBinder()
        public IBinder asBinder() {
            // The Stub is its own binder, which is what the service hands out to clients.
            return this;
        }

        // Method: onTransact(int, Parcel, Parcel, int)
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // cardInfo, ret and the other locals declared inside cases share one switch scope, so
            // later cases such as removeCard and switchCard reassign cardDetectParam and openExtra
            // instead of declaring them again.
            PosCardInfo cardInfo;
            int ret;
            switch (code) {
                case TRANSACTION_M1CardKeyAuth:
                    // Reads and checks the interface token written by the Proxy; a caller that
                    // wrote a different descriptor is rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads happen in the order the
                    // Proxy wrote them: int, int, byte array, byte array.
                    ret = M1CardKeyAuth(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    // The no-exception marker must come before the result, because the Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_M1CardOperateBlock:
                    data.enforceInterface(DESCRIPTOR);
                    ret = M1CardOperateBlock(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_M1CardReadBlock:
                    data.enforceInterface(DESCRIPTOR);
                    // The block number is read into a local first so it is consumed before the
                    // output holder is created.
                    int i = data.readInt();
                    // The implementation fills a fresh empty holder here; the caller's own holder
                    // never crosses the process boundary.
                    PosByteArray dataOut = new PosByteArray();
                    ret = M1CardReadBlock(i, dataOut);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Writing 1 marks the holder as present; the Proxy copies the following bytes
                    // into the caller's holder only when it reads a non-zero value here.
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the write as a
                    // return value.
                    dataOut.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_M1CardWriteBlock:
                    data.enforceInterface(DESCRIPTOR);
                    ret = M1CardWriteBlock(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_MemoryCardTransmitCmd:
                    data.enforceInterface(DESCRIPTOR);
                    // The pattern for each transmit case: read the command bytes, hand the
                    // implementation an empty response holder, then reply with status, marker 1
                    // and the holder's contents.
                    byte[] dataIn = data.createByteArray();
                    PosByteArray recvData = new PosByteArray();
                    ret = MemoryCardTransmitCmd(dataIn, recvData);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    recvData.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_MifareCardTransmitCmd:
                    data.enforceInterface(DESCRIPTOR);
                    // dataIn and recvData were declared in the memory-card case and are reused
                    // here, which works because all cases share one scope.
                    dataIn = data.createByteArray();
                    recvData = new PosByteArray();
                    ret = MifareCardTransmitCmd(dataIn, recvData);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    recvData.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_PiccCardTransmitCmd:
                    data.enforceInterface(DESCRIPTOR);
                    dataIn = data.createByteArray();
                    recvData = new PosByteArray();
                    ret = PiccCardTransmitCmd(dataIn, recvData);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    recvData.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_SidCardGetSidInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments are read after the token; the reply layout matches the other
                    // single-output cases.
                    PosByteArray sidInfo = new PosByteArray();
                    ret = SidCardGetSidInfo(sidInfo);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    sidInfo.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_SidCardTransmitCmd:
                    data.enforceInterface(DESCRIPTOR);
                    dataIn = data.createByteArray();
                    recvData = new PosByteArray();
                    ret = SidCardTransmitCmd(dataIn, recvData);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    recvData.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_ViccCardTransmitCmd:
                    data.enforceInterface(DESCRIPTOR);
                    // The protocol int precedes the command bytes, matching the Proxy's write
                    // order.
                    int readInt = data.readInt();
                    byte[] createByteArray = data.createByteArray();
                    PosByteArray recvData1 = new PosByteArray();
                    ret = ViccCardTransmitCmd(readInt, createByteArray, recvData1);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    recvData1.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the caller's binder handle; close has no other argument.
                    ret = close(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_closeEx:
                    data.enforceInterface(DESCRIPTOR);
                    // busiType is read before the binder, mirroring Proxy.closeEx.
                    ret = closeEx(data.readInt(), data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_detectCard:
                    data.enforceInterface(DESCRIPTOR);
                    // The flag int decides whether a Bundle follows. For example, a Proxy call
                    // with null params writes 0 and then the timeout, so this reads 0, leaves the
                    // Bundle null and reads the timeout next.
                    Bundle cardDetectParam = null;
                    if (data.readInt() != 0) {
                        cardDetectParam = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The timeout is read only after the optional Bundle, since it follows the
                    // Bundle bytes in the Parcel.
                    ret = detectCard(cardDetectParam, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_detectCardEx:
                    data.enforceInterface(DESCRIPTOR);
                    ret = detectCardEx(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_getCardInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // The mode int from the caller decides what the implementation fills into the
                    // new PosCardInfo.
                    int isoIndex = data.readInt();
                    cardInfo = new PosCardInfo();
                    ret = getCardInfo(isoIndex, cardInfo);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    // Same present-marker plus parcel layout as the byte holders, so
                    // Proxy.getCardInfo can read it the same way.
                    cardInfo.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_getCardInfoList:
                    data.enforceInterface(DESCRIPTOR);
                    // Starts empty; the implementation adds entries and the whole list is written
                    // as a typed list after the status.
                    ArrayList cardInfoList = new ArrayList();
                    ret = getCardInfoList(cardInfoList);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Each entry is written through its own writeToParcel, preceded by a count,
                    // which Proxy.getCardInfoList reads back with PosCardInfo.CREATOR.
                    reply.writeTypedList(cardInfoList);
                    return true;
                case TRANSACTION_getCurrentOperation:
                    data.enforceInterface(DESCRIPTOR);
                    ret = getCurrentOperation();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_getParameters:
                    data.enforceInterface(DESCRIPTOR);
                    // The only getter that returns a value instead of a status, so the reply
                    // carries a string where other cases carry an int.
                    String paramsJson = getParameters();
                    reply.writeNoException();
                    reply.writeString(paramsJson);
                    return true;
                case TRANSACTION_open:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle openExtra = null;
                    // The first int must be read before the Bundle flag because the Proxy writes
                    // it first.
                    int openType = data.readInt();
                    if (data.readInt() != 0) {
                        openExtra = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The binder comes last, after the optional Bundle bytes.
                    ret = open(openType, openExtra, data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_openEx:
                    data.enforceInterface(DESCRIPTOR);
                    ret = openEx(data.readInt(), data.readString(), data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    // The raw binder is wrapped as a listener through
                    // IPosCardListener.Stub.asInterface before it reaches the implementation.
                    registerListener(IPosCardListener.Stub.asInterface(data.readStrongBinder()));
                    // No result follows; the Proxy reads only the exception marker for this call.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCard:
                    data.enforceInterface(DESCRIPTOR);
                    // Reuses the detectCard variable; it is reset to null so that a 0 flag leaves
                    // no Bundle from an earlier use.
                    cardDetectParam = null;
                    if (data.readInt() != 0) {
                        cardDetectParam = Bundle.CREATOR.createFromParcel(data);
                    }
                    ret = removeCard(cardDetectParam);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_removeCardEx:
                    data.enforceInterface(DESCRIPTOR);
                    ret = removeCardEx(data.readString());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_resetCard:
                    data.enforceInterface(DESCRIPTOR);
                    ret = resetCard();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_resetCardEx:
                    data.enforceInterface(DESCRIPTOR);
                    ret = resetCardEx(data.readString());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_setParameters:
                    data.enforceInterface(DESCRIPTOR);
                    // Passes the string through as is; the reply holds only the exception marker.
                    setParameters(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_switchCard:
                    data.enforceInterface(DESCRIPTOR);
                    // Reuses open's variable and resets it to null before the flag check, for the
                    // same reason as in removeCard.
                    openExtra = null;
                    // The mode int comes before the Bundle flag, matching Proxy.switchCard.
                    int activeType = data.readInt();
                    if (data.readInt() != 0) {
                        openExtra = Bundle.CREATOR.createFromParcel(data);
                    }
                    ret = switchCard(activeType, openExtra);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_switchCardEx:
                    data.enforceInterface(DESCRIPTOR);
                    ret = switchCardEx(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_transmitApduToCard:
                    data.enforceInterface(DESCRIPTOR);
                    // The APDU bytes are the only input; two fresh holders receive the response
                    // data and the status word.
                    dataIn = data.createByteArray();
                    recvData = new PosByteArray();
                    PosByteArray sw = new PosByteArray();
                    ret = transmitApduToCard(dataIn, recvData, sw);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Response data is written first with its own marker, then the status word
                    // with a second marker; Proxy.transmitApduToCard reads them back in the same
                    // order.
                    reply.writeInt(1);
                    recvData.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    sw.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_unregisterListener:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterListener(IPosCardListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // This value is IBinder.INTERFACE_TRANSACTION, the platform's descriptor query; it
                // returns the descriptor without enforceInterface.
                case 1598968902:
                    reply.writeString("IPosCardService");
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it does not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }

    private static class Proxy implements IPosCardService {
        /**
         * The remote service's binder, fixed at construction; all calls go through it.
         */
        private final IBinder mRemote;

        Proxy(IBinder remote) {
            this.mRemote = remote;
        }

        public int M1CardKeyAuth(int blockNum, int keyMode, byte[] pwd, byte[] cardSn) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The token must be written first, since the Stub checks it before reading any
                // argument.
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(blockNum);
                data.writeInt(keyMode);
                data.writeByteArray(pwd);
                data.writeByteArray(cardSn);
                // Code 14 is Stub.TRANSACTION_M1CardKeyAuth; flags 0 makes the call synchronous,
                // so reply is filled when transact returns.
                this.mRemote.transact(14, data, reply, 0);
                // Rethrows any exception the server wrote in place of the no-exception marker, so
                // the result read below is reached only on success.
                reply.readException();
                return reply.readInt();
            } finally {
                // Recycling returns both Parcels to the pool; neither may be used after this
                // point.
                reply.recycle();
                data.recycle();
            }
        }

        public int M1CardOperateBlock(int blockNum, int operCode, int sourceBlockNum, int targetBlockNum) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(blockNum);
                data.writeInt(operCode);
                data.writeInt(sourceBlockNum);
                data.writeInt(targetBlockNum);
                // Code 17 is TRANSACTION_M1CardOperateBlock; the four ints arrive in the order the
                // Stub reads them.
                this.mRemote.transact(17, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int M1CardReadBlock(int blockNum, PosByteArray blockData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(blockNum);
                // Code 15 is TRANSACTION_M1CardReadBlock; only the block number is sent.
                this.mRemote.transact(15, data, reply, 0);
                reply.readException();
                // The status is read before the presence marker because the Stub writes the status
                // first.
                int result = reply.readInt();
                // The block bytes are copied into the caller's holder only when the marker is
                // non-zero and the caller passed a holder; the status is returned either way.
                if (reply.readInt() != 0 && blockData != null) {
                    blockData.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int M1CardWriteBlock(int blockNum, byte[] blockData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(blockNum);
                data.writeByteArray(blockData);
                // Code 16 is TRANSACTION_M1CardWriteBlock; the status is the only reply data.
                this.mRemote.transact(16, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int MemoryCardTransmitCmd(byte[] cmd, PosByteArray recvData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeByteArray(cmd);
                // Code 27 is TRANSACTION_MemoryCardTransmitCmd.
                this.mRemote.transact(27, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                // As with the other transmit calls, the caller's holder is filled in place and the
                // method itself returns only the status.
                if (reply.readInt() != 0 && recvData != null) {
                    recvData.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int MifareCardTransmitCmd(byte[] cmd, PosByteArray recvData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeByteArray(cmd);
                // Code 29 is TRANSACTION_MifareCardTransmitCmd; the reply layout matches the
                // memory-card call.
                this.mRemote.transact(29, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                if (reply.readInt() != 0 && recvData != null) {
                    recvData.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int PiccCardTransmitCmd(byte[] cmd, PosByteArray recvData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeByteArray(cmd);
                // Code 28 is TRANSACTION_PiccCardTransmitCmd; same request and reply layout as the
                // other transmit calls.
                this.mRemote.transact(28, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                if (reply.readInt() != 0 && recvData != null) {
                    recvData.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int SidCardGetSidInfo(PosByteArray sidInfo) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // Code 18 is TRANSACTION_SidCardGetSidInfo; nothing follows the token in the
                // request.
                this.mRemote.transact(18, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                if (reply.readInt() != 0 && sidInfo != null) {
                    sidInfo.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int SidCardTransmitCmd(byte[] cmd, PosByteArray recvData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeByteArray(cmd);
                // Code 19 is TRANSACTION_SidCardTransmitCmd.
                this.mRemote.transact(19, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                if (reply.readInt() != 0 && recvData != null) {
                    recvData.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int ViccCardTransmitCmd(int protoType, byte[] cmd, PosByteArray recvData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(protoType);
                data.writeByteArray(cmd);
                // Code 26 is TRANSACTION_ViccCardTransmitCmd; the protocol int was written ahead
                // of the command bytes.
                this.mRemote.transact(26, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                if (reply.readInt() != 0 && recvData != null) {
                    recvData.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public IBinder asBinder() {
            // Returns the remote binder, not the Proxy, so the object passed on to another process
            // is the service itself.
            return this.mRemote;
        }

        public int close(IBinder binder) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // writeStrongBinder passes a live reference, so the service can tell which
                // client's session is being closed by comparing binders.
                data.writeStrongBinder(binder);
                this.mRemote.transact(4, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int closeEx(int busiType, IBinder binder) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(busiType);
                data.writeStrongBinder(binder);
                // Code 25 is TRANSACTION_closeEx, with busiType written before the binder.
                this.mRemote.transact(25, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int detectCard(Bundle params, int timeOut) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // Writes 1 and the Bundle, or 0 alone, so the Stub knows whether Bundle bytes
                // follow before it reads the timeout.
                if (params != null) {
                    data.writeInt(1);
                    params.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeInt(timeOut);
                // Code 9 is TRANSACTION_detectCard.
                this.mRemote.transact(9, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int detectCardEx(String params, int timeOut) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeString(params);
                data.writeInt(timeOut);
                // Code 21 is TRANSACTION_detectCardEx; the string goes first, then the timeout.
                this.mRemote.transact(21, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int getCardInfo(int mode, PosCardInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(mode);
                // Code 8 is TRANSACTION_getCardInfo.
                this.mRemote.transact(8, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                // info is updated in place with the PosCardInfo the server filled, only when the
                // reply marks it present.
                if (reply.readInt() != 0 && info != null) {
                    info.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int getCardInfoList(List cardInfoList) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // Code 7 is TRANSACTION_getCardInfoList; the request holds only the token.
                this.mRemote.transact(7, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                // Reads the server's count and entries into the caller's list using
                // PosCardInfo.CREATOR, so the list must be created by the caller before the call.
                reply.readTypedList(cardInfoList, PosCardInfo.CREATOR);
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int getCurrentOperation() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // Code 30 is TRANSACTION_getCurrentOperation; the int read back is the method's
                // whole result.
                this.mRemote.transact(30, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public String getInterfaceDescriptor() {
            // Same string as Stub's descriptor and as every token this Proxy writes.
            return "IPosCardService";
        }

        public String getParameters() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // Code 6 is TRANSACTION_getParameters; the reply holds a string rather than an int
                // status.
                this.mRemote.transact(6, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int open(int timeOut, Bundle config, IBinder binder) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // The first parameter is written as the first int, which the Stub reads before the
                // Bundle flag.
                data.writeInt(timeOut);
                if (config != null) {
                    data.writeInt(1);
                    config.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // The binder follows the Bundle so the Stub can read the optional Bundle first.
                data.writeStrongBinder(binder);
                // Code 3 is TRANSACTION_open.
                this.mRemote.transact(3, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int openEx(int busiType, String params, IBinder binder) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(busiType);
                data.writeString(params);
                data.writeStrongBinder(binder);
                // Code 20 is TRANSACTION_openEx, sent as int, string, binder.
                this.mRemote.transact(20, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public void registerListener(IPosCardListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            IBinder binder = null;
            try {
                data.writeInterfaceToken("IPosCardService");
                // A null listener is sent as a null binder rather than raising an exception here.
                if (listener != null) {
                    binder = listener.asBinder();
                }
                data.writeStrongBinder(binder);
                // Code 1 is TRANSACTION_registerListener; no result follows, only the exception
                // check.
                this.mRemote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int removeCard(Bundle params) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // Same optional-Bundle flag as detectCard, with no other argument after it.
                if (params != null) {
                    data.writeInt(1);
                    params.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Code 12 is TRANSACTION_removeCard.
                this.mRemote.transact(12, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int removeCardEx(String params) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeString(params);
                // Code 23 is TRANSACTION_removeCardEx.
                this.mRemote.transact(23, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int resetCard() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // Code 11 is TRANSACTION_resetCard; no arguments are sent.
                this.mRemote.transact(11, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int resetCardEx(String params) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeString(params);
                // Code 24 is TRANSACTION_resetCardEx.
                this.mRemote.transact(24, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public void setParameters(String source) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeString(source);
                // Code 5 is TRANSACTION_setParameters; returns nothing, but a server-side
                // exception is still rethrown by readException.
                this.mRemote.transact(5, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int switchCard(int mode, Bundle params) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                // The mode int is written before the Bundle flag, matching the Stub's read order.
                data.writeInt(mode);
                if (params != null) {
                    data.writeInt(1);
                    params.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Code 10 is TRANSACTION_switchCard.
                this.mRemote.transact(10, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int switchCardEx(int busiType, String params) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeInt(busiType);
                data.writeString(params);
                // Code 22 is TRANSACTION_switchCardEx, sent as int then string.
                this.mRemote.transact(22, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public int transmitApduToCard(byte[] apduCmd, PosByteArray recvData, PosByteArray sw) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("IPosCardService");
                data.writeByteArray(apduCmd);
                // Code 13 is TRANSACTION_transmitApduToCard.
                this.mRemote.transact(13, data, reply, 0);
                reply.readException();
                int result = reply.readInt();
                // The response data marker and contents come first in the reply.
                if (reply.readInt() != 0 && recvData != null) {
                    recvData.readFromParcel(reply);
                }
                // The status-word marker is read only after the response data, mirroring the
                // Stub's write order.
                if (reply.readInt() != 0 && sw != null) {
                    sw.readFromParcel(reply);
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public void unregisterListener(IPosCardListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            IBinder binder = null;
            try {
                data.writeInterfaceToken("IPosCardService");
                if (listener != null) {
                    // Sends the same binder identity that registerListener sent, so the service
                    // can match it against a registered listener.
                    binder = listener.asBinder();
                }
                data.writeStrongBinder(binder);
                // Code 2 is TRANSACTION_unregisterListener.
                this.mRemote.transact(2, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
    }
}
