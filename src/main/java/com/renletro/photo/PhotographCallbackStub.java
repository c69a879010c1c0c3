/*
 * Receiving end of the photograph callback: a Binder that registers itself under its descriptor at
 * construction, then turns transaction 1 into a call to the onResult a subclass implements.
 * PhotographStub passes incoming callback binders through asInterface here.
 */
package com.renletro.photo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PhotographCallbackStub extends Binder implements PhotographCallback
{
    private static final String DESCRIPTOR = "cn.weipass.service.photo.IPhotographCallback";

    static final int TRANSACTION_onResult = 1;

    public PhotographCallbackStub()
    {
        // attachInterface makes queryLocalInterface on this object return it, so asInterface in
        // the same process yields this object itself instead of a proxy.
        this.attachInterface(this, DESCRIPTOR);
    }

    public static PhotographCallback asInterface(IBinder obj)
    {
        if (obj == null)
        {
            return null;
        }
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof PhotographCallback)
        {
            return (PhotographCallback) iin;
        }
        return new PhotographCallbackProxy(obj);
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
            case TRANSACTION_onResult:
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                // Arguments are read in the order they were written: the int result code, then the
                // file path string.
                String filePath = data.readString();
                onResult(resultCode, filePath);
                reply.writeNoException();
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

}
