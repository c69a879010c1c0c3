package com.pos.sdk.card;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;

public abstract class IPosCardService$Stub extends Binder implements IPosCardService {
    // Fields
    private static final String DESCRIPTOR = "IPosCardService";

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
    public IPosCardService$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    // Static method: asInterface(IBinder)
    public static IPosCardService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localIInterface = binder.queryLocalInterface(DESCRIPTOR);
        if ((localIInterface != null) && (localIInterface instanceof IPosCardService)) {
            return (IPosCardService) localIInterface;
        }
        return new IPosCardService$Stub$Proxy(binder);
    }

    // Method: asBinder()
    public IBinder asBinder() {
        return this;
    }

    // Method: onTransact(int, Parcel, Parcel, int)
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        PosCardInfo cardInfo;
        int ret;
        switch (code) {
            case TRANSACTION_M1CardKeyAuth:
                data.enforceInterface(DESCRIPTOR);
                ret = M1CardKeyAuth(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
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
                int i = data.readInt();
                PosByteArray dataOut = new PosByteArray();
                ret = M1CardReadBlock(i, dataOut);
                reply.writeNoException();
                reply.writeInt(ret);
                reply.writeInt(1);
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
                ret = close(data.readStrongBinder());
                reply.writeNoException();
                reply.writeInt(ret);
                return true;
            case TRANSACTION_closeEx:
                data.enforceInterface(DESCRIPTOR);
                ret = closeEx(data.readInt(), data.readStrongBinder());
                reply.writeNoException();
                reply.writeInt(ret);
                return true;
            case TRANSACTION_detectCard:
                data.enforceInterface(DESCRIPTOR);
                Bundle cardDetectParam = null;
                if (data.readInt() != 0) {
                    cardDetectParam = Bundle.CREATOR.createFromParcel(data);
                }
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
                int isoIndex = data.readInt();
                cardInfo = new PosCardInfo();
                ret = getCardInfo(isoIndex, cardInfo);
                reply.writeNoException();
                reply.writeInt(ret);
                reply.writeInt(1);
                cardInfo.writeToParcel(reply, 1);
                return true;
            case TRANSACTION_getCardInfoList:
                data.enforceInterface(DESCRIPTOR);
                ArrayList cardInfoList = new ArrayList();
                ret = getCardInfoList(cardInfoList);
                reply.writeNoException();
                reply.writeInt(ret);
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
                String paramsJson = getParameters();
                reply.writeNoException();
                reply.writeString(paramsJson);
                return true;
            case TRANSACTION_open:
                data.enforceInterface(DESCRIPTOR);
                Bundle openExtra = null;
                int openType = data.readInt();
                if (data.readInt() != 0) {
                    openExtra = Bundle.CREATOR.createFromParcel(data);
                }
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
                registerListener(IPosCardListener$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case TRANSACTION_removeCard:
                data.enforceInterface(DESCRIPTOR);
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
                setParameters(data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_switchCard:
                data.enforceInterface(DESCRIPTOR);
                openExtra = null;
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
                dataIn = data.createByteArray();
                recvData = new PosByteArray();
                PosByteArray sw = new PosByteArray();
                ret = transmitApduToCard(dataIn, recvData, sw);
                reply.writeNoException();
                reply.writeInt(ret);
                reply.writeInt(1);
                recvData.writeToParcel(reply, 1);
                reply.writeInt(1);
                sw.writeToParcel(reply, 1);
                return true;
            case TRANSACTION_unregisterListener:
                data.enforceInterface(DESCRIPTOR);
                unregisterListener(IPosCardListener$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 1598968902:
                reply.writeString("IPosCardService");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
