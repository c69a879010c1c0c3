/*
 * Service side of the magnetic service: onTransact maps each of the four transaction codes onto
 * the abstract MagneticService method a subclass implements, reading the argument in the order
 * MagneticServiceProxy writes it. Reply parcels get the no-exception header first and then, for
 * readCard and readBlock, the byte array result.
 */
package com.renletro.magnetic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MagneticServiceStub extends Binder implements MagneticService
{

    private static final String DESCRIPTOR = "cn.weipass.service.magnetic.IMagneticService";

    static final int TRANSACTION_setKey = 1;
    static final int TRANSACTION_setPassword = 2;
    static final int TRANSACTION_readCard = 3;
    static final int TRANSACTION_readBlock = 4;

    /**
     * A null binder gives null; if queryLocalInterface returns a MagneticService for this
     * descriptor it is used as is, otherwise calls go through a new MagneticServiceProxy.
     */
    public static MagneticService asInterface(IBinder obj)
    {
        if (obj == null)
        {
            return null;
        }
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof MagneticService)
        {
            return (MagneticService) iin;
        }
        return new MagneticServiceProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            // Answers the standard descriptor query, so a caller can learn which interface this
            // binder serves.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_setKey:
                data.enforceInterface(DESCRIPTOR);
                String keyTag = data.readString();
                setKey(keyTag);
                reply.writeNoException();
                return true;
            case TRANSACTION_setPassword:
                data.enforceInterface(DESCRIPTOR);
                String password = data.readString();
                setPassword(password);
                reply.writeNoException();
                return true;
            case TRANSACTION_readCard:
                data.enforceInterface(DESCRIPTOR);
                byte[] _result = readCard();
                reply.writeNoException();
                reply.writeByteArray(_result);
                return true;
            case TRANSACTION_readBlock:
                data.enforceInterface(DESCRIPTOR);
                byte index = data.readByte();
                byte[] _result2 = readBlock(index);
                reply.writeNoException();
                reply.writeByteArray(_result2);
                return true;
        }
        // Codes not handled above go to Binder.onTransact, which returns false for codes it does
        // not know.
        return super.onTransact(code, data, reply, flags);
    }

}
