package com.renletro.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public abstract class PersonStub extends Binder implements PersonService {
    public PersonStub() {
    }
    public static PersonService asInterface(IBinder paramIBinder) {
        if (paramIBinder == null)
            return null;
        IInterface systemService = paramIBinder.queryLocalInterface("com.esaleb.sunrise.startserviceapp_1.IPerson");
    if (systemService != null && systemService instanceof PersonService)
        return (PersonService)systemService;
            else return new PersonProxy(paramIBinder);
    }
    @Override
    public boolean onTransact(int paramInt1,
                              Parcel paramParcel1,
                              Parcel paramParcel2,
                              int paramInt2) throws RemoteException {
        switch (paramInt1) {
            case 1:
                paramParcel1.enforceInterface("com.esaleb.sunrise.startserviceapp_1.IPerson");
                Map localMap = getPersons();
                paramParcel2.writeNoException();
                paramParcel2.writeMap(localMap);
                return true;
            case INTERFACE_TRANSACTION:
                paramParcel2.writeString("com.esaleb.sunrise.startserviceapp_1.IPerson");
                return true;
            default:
                return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        }
    }
}
