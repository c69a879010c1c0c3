/*
 * Server side of the same Binder interface. Subclasses supply getPersons, and onTransact answers
 * transaction 1 by checking the descriptor and replying with a no-exception header followed by the
 * map. asInterface returns the local object when the binder is in this process; otherwise it wraps
 * the binder in PersonProxy.
 */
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
    public static PersonService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null)
            return null;
        // This descriptor must match the token PersonProxy writes exactly; otherwise
        // enforceInterface below rejects the call.
        IInterface local = binder.queryLocalInterface("com.esaleb.sunrise.startserviceapp_1.IPerson");
    if (local != null && local instanceof PersonService)
        return (PersonService)local;
            else return new PersonProxy(binder);
    }
    @Override
    public boolean onTransact(int code,
                              Parcel data,
                              Parcel reply,
                              int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Checks that the caller wrote the same descriptor before any work is done.
                data.enforceInterface("com.esaleb.sunrise.startserviceapp_1.IPerson");
                Map persons = getPersons();
                reply.writeNoException();
                reply.writeMap(persons);
                return true;
            // Answers the standard descriptor query with the same string; any other code goes to
            // Binder's default handling.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.esaleb.sunrise.startserviceapp_1.IPerson");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
