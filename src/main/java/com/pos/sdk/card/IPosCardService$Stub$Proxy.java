package com.pos.sdk.card;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.List;

class IPosCardService$Stub$Proxy implements IPosCardService {
    private final IBinder mRemote;

    IPosCardService$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    public int M1CardKeyAuth(int blockNum, int keyMode, byte[] pwd, byte[] cardSn) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosCardService");
            data.writeInt(blockNum);
            data.writeInt(keyMode);
            data.writeByteArray(pwd);
            data.writeByteArray(cardSn);
            this.mRemote.transact(14, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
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
            this.mRemote.transact(15, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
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
            this.mRemote.transact(27, data, reply, 0);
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

    public int MifareCardTransmitCmd(byte[] cmd, PosByteArray recvData) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosCardService");
            data.writeByteArray(cmd);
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
        return this.mRemote;
    }

    public int close(IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosCardService");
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
            if (params != null) {
                data.writeInt(1);
                params.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeInt(timeOut);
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
            this.mRemote.transact(8, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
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
            this.mRemote.transact(7, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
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
            this.mRemote.transact(30, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public String getInterfaceDescriptor() {
        return "IPosCardService";
    }

    public String getParameters() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosCardService");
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
            data.writeInt(timeOut);
            if (config != null) {
                data.writeInt(1);
                config.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeStrongBinder(binder);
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
            if (listener != null) {
                binder = listener.asBinder();
            }
            data.writeStrongBinder(binder);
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
            if (params != null) {
                data.writeInt(1);
                params.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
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
            data.writeInt(mode);
            if (params != null) {
                data.writeInt(1);
                params.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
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
            this.mRemote.transact(13, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            if (reply.readInt() != 0 && recvData != null) {
                recvData.readFromParcel(reply);
            }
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
                binder = listener.asBinder();
            }
            data.writeStrongBinder(binder);
            this.mRemote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
