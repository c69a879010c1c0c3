package com.pos.sdk.card;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

import java.util.List;

public interface IPosCardService extends IInterface {
    int M1CardKeyAuth(int blockNum, int keyMode, byte[] pwd, byte[] cardSn) throws RemoteException;

    int M1CardOperateBlock(int blockNum, int operCode, int sourceBlockNum, int targetBlockNum) throws RemoteException;

    int M1CardReadBlock(int blockNum, PosByteArray data) throws RemoteException;

    int M1CardWriteBlock(int blockNum, byte[] data) throws RemoteException;

    int MemoryCardTransmitCmd(byte[] data, PosByteArray recvData) throws RemoteException;

    int MifareCardTransmitCmd(byte[] data, PosByteArray recvData) throws RemoteException;

    int PiccCardTransmitCmd(byte[] data, PosByteArray recvData) throws RemoteException;

    int SidCardGetSidInfo(PosByteArray data) throws RemoteException;

    int SidCardTransmitCmd(byte[] data, PosByteArray recvData) throws RemoteException;

    int ViccCardTransmitCmd(int protoType, byte[] data, PosByteArray recvData) throws RemoteException;

    int close(IBinder binder) throws RemoteException;

    int closeEx(int busiType, IBinder binder) throws RemoteException;

    int detectCard(Bundle params, int timeOut) throws RemoteException;

    int detectCardEx(String params, int timeOut) throws RemoteException;

    int getCardInfo(int mode, PosCardInfo info) throws RemoteException;

    int getCardInfoList(List cardInfoList) throws RemoteException;

    int getCurrentOperation() throws RemoteException;

    String getParameters() throws RemoteException;

    int open(int timeOut, Bundle config, IBinder binder) throws RemoteException;

    int openEx(int busiType, String params, IBinder binder) throws RemoteException;

    void registerListener(IPosCardListener listener) throws RemoteException;

    int removeCard(Bundle params) throws RemoteException;

    int removeCardEx(String params) throws RemoteException;

    int resetCard() throws RemoteException;

    int resetCardEx(String params) throws RemoteException;

    void setParameters(String source) throws RemoteException;

    int switchCard(int mode, Bundle params) throws RemoteException;

    int switchCardEx(int busiType, String params) throws RemoteException;

    int transmitApduToCard(byte[] apduCmd, PosByteArray recvData, PosByteArray sw) throws RemoteException;

    void unregisterListener(IPosCardListener listener) throws RemoteException;
}
