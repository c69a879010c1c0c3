package com.pos.sdk.accessory;

import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public interface IPosAccessoryService
extends IInterface {
    public int getAttackedLogs(byte[] request, PosByteArray response) throws RemoteException;

    public byte[] getDateTime() throws RemoteException;

    public int getRFRegister(byte[] request, PosByteArray response) throws RemoteException;

    public int getRFRegisterValue(int page, int address) throws RemoteException;

    public String getApVersion() throws RemoteException;

    public String getSdkVersion() throws RemoteException;

    public String getSpVersion() throws RemoteException;

    public String getVersion(int type) throws RemoteException;

    public void registerListener(IPosAccessoryListener listener) throws RemoteException;

    public void setBeep(boolean on, int frequency, int duration) throws RemoteException;

    public void setDateTime(byte[] dateTime) throws RemoteException;

    public void setLed(int index, boolean on) throws RemoteException;

    public void setLedFlash(int index, int onTime, int offTime) throws RemoteException;

    public void setRFRegister(int page, int address, int value) throws RemoteException;

    public int switchI2CInteractive(byte[] request, PosByteArray response) throws RemoteException;

    public int transmitRawCmd(boolean mode, byte[] request, PosByteArray response) throws RemoteException;

    public void unregisterListener(IPosAccessoryListener listener) throws RemoteException;
}
