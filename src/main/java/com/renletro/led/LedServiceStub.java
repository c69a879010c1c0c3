/*
 * Service side of the light service: a Binder whose onTransact turns incoming transaction codes
 * back into calls on the abstract LedService methods a subclass supplies. It reads arguments in
 * the order LedServiceProxy writes them and then writes the reply. asInterface is the entry point
 * for clients holding an IBinder.
 */
package com.renletro.led;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LedServiceStub extends Binder implements LedService
{
    private static final String DESCRIPTOR = "cn.weipass.service.leds.ILedlightService";

    static final int TRANSACTION_setLight = 1;
    static final int TRANSACTION_sendLightCommand = 2;

    /**
     * Returns null for a null binder, the object the binder reports locally for this descriptor
     * when it is a LedService, and otherwise a LedServiceProxy wrapping the binder.
     */
    public static LedService asInterface(IBinder obj)
    {
        if (obj == null)
        {
            return null;
        }
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof LedService)
        {
            return (LedService) iin;
        }
        return new LedServiceProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_setLight:
                // enforceInterface checks the token written by the caller and throws a
                // SecurityException when it names another interface.
                data.enforceInterface(DESCRIPTOR);
                int _arg0 = data.readInt();
                boolean _arg1 = (0 != data.readInt());
                setLight(_arg0, _arg1);
                reply.writeNoException();
                return true;
            case TRANSACTION_sendLightCommand:
                data.enforceInterface(DESCRIPTOR);
                int _arg0Num = data.readInt();
                int _arg1Color = data.readInt();
                int _arg2Status = data.readInt();
                boolean _result = sendLightCommand(_arg0Num, _arg1Color, _arg2Status);
                reply.writeNoException();
                reply.writeInt(((_result) ? (1) : (0)));
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
