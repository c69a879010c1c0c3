package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public abstract class IPosAccessoryService$Stub
extends Binder
implements IPosAccessoryService {
    private static final String DESCRIPTOR = "IPosAccessoryService";
    private static final int TRANSACTION_getApVersion = 4;
    private static final int TRANSACTION_getAttackedLogs = 12;
    private static final int TRANSACTION_getDateTime = 2;
    private static final int TRANSACTION_getRFRegister = 11;
    private static final int TRANSACTION_getRFRegisterValue = 17;
    private static final int TRANSACTION_getSdkVersion = 5;
    private static final int TRANSACTION_getSpVersion = 3;
    private static final int TRANSACTION_getVersion = 6;
    private static final int TRANSACTION_registerListener = 15;
    private static final int TRANSACTION_setBeep = 9;
    private static final int TRANSACTION_setDateTime = 1;
    private static final int TRANSACTION_setLed = 7;
    private static final int TRANSACTION_setLedFlash = 8;
    private static final int TRANSACTION_setRFRegister = 10;
    private static final int TRANSACTION_switchI2CInteractive = 13;
    private static final int TRANSACTION_transmitRawCmd = 14;
    private static final int TRANSACTION_unregisterListener = 16;

    public IPosAccessoryService$Stub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static IPosAccessoryService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (iInterface != null && iInterface instanceof IPosAccessoryService) {
            return (IPosAccessoryService)iInterface;
        }
        return new IPosAccessoryService$Stub$Proxy(iBinder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 1598968902 is the interface descriptor query transaction
        if (code != 1598968902) {
            PosByteArray response;
            byte[] request;
            String version;
            int ret;
            boolean on;
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    int page = data.readInt();
                    int address = data.readInt();
                    ret = this.getRFRegisterValue(page, address);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unregisterListener(IPosAccessoryListener$Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    this.registerListener(IPosAccessoryListener$Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    on = data.readInt() == 1;
                    request = data.createByteArray();
                    response = new PosByteArray();
                    ret = this.transmitRawCmd(on, request, response);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    response.writeToParcel(reply, 1);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    request = data.createByteArray();
                    response = new PosByteArray();
                    ret = this.switchI2CInteractive(request, response);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    response.writeToParcel(reply, 1);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    request = data.createByteArray();
                    response = new PosByteArray();
                    ret = this.getAttackedLogs(request, response);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    response.writeToParcel(reply, 1);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    request = data.createByteArray();
                    response = new PosByteArray();
                    ret = this.getRFRegister(request, response);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    response.writeToParcel(reply, 1);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    int page = data.readInt();
                    int address = data.readInt();
                    int value = data.readInt();
                    this.setRFRegister(page, address, value);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    on = data.readInt() == 1;
                    this.setBeep(on, data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    this.setLedFlash(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    int index = data.readInt();
                    on = data.readInt() == 1;
                    this.setLed(index, on);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    version = this.getVersion(data.readInt());
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    version = this.getSdkVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    version = this.getApVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    version = this.getSpVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    request = this.getDateTime();
                    reply.writeNoException();
                    reply.writeByteArray(request);
                    return true;
                }
                case 1: 
            }
            data.enforceInterface(DESCRIPTOR);
            this.setDateTime(data.createByteArray());
            reply.writeNoException();
            return true;
        }
        reply.writeString(DESCRIPTOR);
        return true;
    }
}
