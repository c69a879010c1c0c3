/*
 * Receiving end of print events: the Binder attaches itself under its descriptor, so asInterface
 * in the same process returns it directly. onTransact turns code 1 into a call to the onPrintEvent
 * a subclass implements.
 */
package com.renletro.print;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PrintEventCallbackStub extends Binder implements PrintEventCallback
{
    private static final String DESCRIPTOR = "cn.weipass.service.print.IEventCallback";

    static final int TRANSACTION_onPrintEvent = 1;

    public PrintEventCallbackStub()
    {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static PrintEventCallback asInterface(IBinder obj)
    {
        if (obj == null)
        {
            return null;
        }
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof PrintEventCallback)
        {
            return (PrintEventCallback) iin;
        }
        return new PrintEventCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onPrintEvent:
                data.enforceInterface(DESCRIPTOR);
                // The job id is read first, then the signal string, the order in which the proxy
                // writes them.
                int _arg0 = data.readInt();
                String _arg1 = data.readString();
                onPrintEvent(_arg0, _arg1);
                // Nothing is written to reply, matching the one-way send in
                // PrintEventCallbackProxy that passes no reply parcel.
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

}
