package com.renletro.emv2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class EmvL2ProviderStub extends Binder implements EmvL2Provider {

    public static EmvL2Provider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof EmvL2Provider)) ? new EmvL2ProviderProxy(iBinder) : (EmvL2Provider) queryLocalInterface;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 1598968902 is the interface descriptor query transaction
        if (i == 1598968902) {
            parcel2.writeString("com.start.smartpos.aidl.device.emv.EmvL2Provider");
            return true;
        }
        boolean z = false;
        switch (i) {
            case 1:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int loadKernelConfig = loadKernelConfig(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                parcel2.writeInt(loadKernelConfig);
                return true;
            case 2:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                Bundle versionInfo = getVersionInfo();
                parcel2.writeNoException();
                if (versionInfo != null) {
                    parcel2.writeInt(1);
                    versionInfo.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            case 3:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int startCardRead = startCardRead(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null, EmvL2TransListenerStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                parcel2.writeInt(startCardRead);
                return true;
            case 4:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int tagValue = setTagValue(parcel.readInt(), parcel.createByteArray());
                parcel2.writeNoException();
                parcel2.writeInt(tagValue);
                return true;
            case 5:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                byte[] tagValue2 = getTagValue(parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeByteArray(tagValue2);
                return true;
            case 6:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                byte[] tagValueByName = getTagValueByName(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeByteArray(tagValueByName);
                return true;
            case 7:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                List keyList = getKeyList(parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeStringList(keyList);
                return true;
            case 8:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int addAid = addAid(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                parcel2.writeInt(addAid);
                return true;
            case 9:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                List aidList = getAidList();
                parcel2.writeNoException();
                parcel2.writeTypedList(aidList);
                return true;
            case 10:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int aidCount = getAidCount();
                parcel2.writeNoException();
                parcel2.writeInt(aidCount);
                return true;
            case 11:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int updateAid = updateAid(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                parcel2.writeInt(updateAid);
                return true;
            case 12:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                List capkList = getCapkList();
                parcel2.writeNoException();
                parcel2.writeTypedList(capkList);
                return true;
            case 13:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int status = getStatus();
                parcel2.writeNoException();
                parcel2.writeInt(status);
                return true;
            case 14:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                long timestamp = getTimestamp(parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeLong(timestamp);
                return true;
            case 15:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int deleteKey = deleteKey(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeInt(deleteKey);
                return true;
            case 16:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                int paramInt = setParamInt(parcel.readString(), parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeInt(paramInt);
                return true;
            case 17:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                Bundle aid = getAid(parcel.readString());
                parcel2.writeNoException();
                if (aid != null) {
                    parcel2.writeInt(1);
                    aid.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            case 18:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                String errorMessage = getErrorMessage(parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeString(errorMessage);
                return true;
            case 19:
                parcel.enforceInterface("com.start.smartpos.aidl.device.emv.EmvL2Provider");
                if (parcel.readInt() != 0) {
                    z = true;
                }
                setDebug(z);
                parcel2.writeNoException();
                return true;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
