/*
 * Client side of a Binder interface. getPersons writes the interface descriptor, sends transaction
 * 1 through the held IBinder, and reads a map from the reply. Both parcels are recycled even when
 * the call fails.
 */
package com.renletro.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

class PersonProxy implements PersonService {

    PersonProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    private IBinder remote;
    @Override
    public Map getPersons() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.esaleb.sunrise.startserviceapp_1.IPerson");
         IBinder binder = remote;
            int code = 1;

            int flags = 0;
            binder.transact(code, data, reply, flags);
            // Throws any exception the server recorded instead of a result. It must run before the
            // map is read because it consumes the header that writeNoException writes.
            reply.readException();
            // The map's values are loaded with this class's class loader.
            return reply.readHashMap(getClass().getClassLoader());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
