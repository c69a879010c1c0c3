/*
 * Binder interface with one call that returns a map; PersonStub serves it and PersonProxy calls
 * it.
 */
package com.renletro.remote;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface PersonService extends IInterface {
    Map getPersons() throws RemoteException;
}
