package com.renletro.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

class PersonProxy implements PersonService {

    PersonProxy(IBinder paramIBinder) {
        this.remote = paramIBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    private IBinder remote;
    @Override
    public Map getPersons() throws RemoteException {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try {
            localParcel1.writeInterfaceToken("com.esaleb.sunrise.startserviceapp_1.IPerson");
         IBinder binder = remote;
            int i = 1;

            int j = 0;
            binder.transact(i, localParcel1, localParcel2, j);
            localParcel2.readException();
            HashMap localHashMap = localParcel2.readHashMap(getClass().getClassLoader());
            return localHashMap;
        } finally {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }
}
