package com.pos.sdk.accessory;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

class IPosAccessoryService$Stub$Proxy
implements IPosAccessoryService {
    private final IBinder mRemote;

    IPosAccessoryService$Stub$Proxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    public String getInterfaceDescriptor() {
        return "IPosAccessoryService";
    }

    @Override
    public int getAttackedLogs(byte[] request, PosByteArray posByteArray) throws RemoteException {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeByteArray(request);
            this.mRemote.transact(12, data, reply, 0);
            reply.readException();
            result = reply.readInt();
            if (reply.readInt() != 0 && posByteArray != null) {
                posByteArray.readFromParcel(reply);
            }
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public byte[] getDateTime() throws RemoteException {
        byte[] dateTime;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            this.mRemote.transact(2, data, reply, 0);
            reply.readException();
            dateTime = reply.createByteArray();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return dateTime;
    }

    @Override
    public int getRFRegister(byte[] request, PosByteArray posByteArray) throws RemoteException {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeByteArray(request);
            this.mRemote.transact(11, data, reply, 0);
            reply.readException();
            result = reply.readInt();
            if (reply.readInt() != 0 && posByteArray != null) {
                posByteArray.readFromParcel(reply);
            }
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public int getRFRegisterValue(int page, int address) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeInt(page);
            data.writeInt(address);
            this.mRemote.transact(17, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            return result;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getApVersion() throws RemoteException {
        String version;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            this.mRemote.transact(4, data, reply, 0);
            reply.readException();
            version = reply.readString();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return version;
    }

    @Override
    public String getSdkVersion() throws RemoteException {
        String version;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            this.mRemote.transact(5, data, reply, 0);
            reply.readException();
            version = reply.readString();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return version;
    }

    @Override
    public String getSpVersion() throws RemoteException {
        String version;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            this.mRemote.transact(3, data, reply, 0);
            reply.readException();
            version = reply.readString();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return version;
    }

    @Override
    public String getVersion(int type) throws RemoteException {
        String version;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeInt(type);
            this.mRemote.transact(6, data, reply, 0);
            reply.readException();
            version = reply.readString();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return version;
    }

    @Override
    public void registerListener(IPosAccessoryListener iPosAccessoryListener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            IBinder iBinder = iPosAccessoryListener != null ? iPosAccessoryListener.asBinder() : null;
            data.writeStrongBinder(iBinder);
            this.mRemote.transact(15, data, reply, 0);
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setBeep(boolean on, int frequency, int duration) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            int onValue = on ? 1 : 0;
            data.writeInt(onValue);
            data.writeInt(frequency);
            data.writeInt(duration);
            this.mRemote.transact(9, data, reply, 0);
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setDateTime(byte[] dateTime) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeByteArray(dateTime);
            this.mRemote.transact(1, data, reply, 0);
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setLed(int index, boolean on) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeInt(index);
            int onValue = on ? 1 : 0;
            data.writeInt(onValue);
            this.mRemote.transact(7, data, reply, 0);
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setLedFlash(int index, int onTime, int offTime) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeInt(index);
            data.writeInt(onTime);
            data.writeInt(offTime);
            this.mRemote.transact(8, data, reply, 0);
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setRFRegister(int page, int address, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeInt(page);
            data.writeInt(address);
            data.writeInt(value);
            this.mRemote.transact(10, data, reply, 0);
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int switchI2CInteractive(byte[] request, PosByteArray posByteArray) throws RemoteException {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            data.writeByteArray(request);
            this.mRemote.transact(13, data, reply, 0);
            reply.readException();
            result = reply.readInt();
            if (reply.readInt() != 0 && posByteArray != null) {
                posByteArray.readFromParcel(reply);
            }
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public int transmitRawCmd(boolean mode, byte[] request, PosByteArray posByteArray) throws RemoteException {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            int modeValue = mode ? 1 : 0;
            data.writeInt(modeValue);
            data.writeByteArray(request);
            this.mRemote.transact(14, data, reply, 0);
            reply.readException();
            result = reply.readInt();
            if (reply.readInt() != 0 && posByteArray != null) {
                posByteArray.readFromParcel(reply);
            }
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public void unregisterListener(IPosAccessoryListener iPosAccessoryListener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("IPosAccessoryService");
            IBinder iBinder = iPosAccessoryListener != null ? iPosAccessoryListener.asBinder() : null;
            data.writeStrongBinder(iBinder);
            this.mRemote.transact(16, data, reply, 0);
            reply.readException();
            return;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
}
