/*
 * Service side of the camera service: onTransact reads each request in the order PhotographProxy
 * writes it, calls the abstract Photograph method a subclass provides, then writes the
 * no-exception header into the reply. asInterface gives clients a Photograph for a binder.
 */
package com.renletro.photo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PhotographStub extends Binder implements Photograph
{
    private static final String DESCRIPTOR = "cn.weipass.service.photo.IPhotograph";

    static final int TRANSACTION_setPreview = 1;
    static final int TRANSACTION_setCallback = 2;
    static final int TRANSACTION_setFlash = 3;

    public static Photograph asInterface(IBinder obj)
    {
        if (obj == null)
        {
            return null;
        }
        // The local object is returned only when queryLocalInterface yields a Photograph for this
        // descriptor; otherwise a PhotographProxy wraps the binder.
        IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof Photograph)
        {
            return (Photograph) iin;
        }
        return new PhotographProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_setPreview:
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero int counts as true; the proxy sends 1 or 0.
                boolean _arg0 = (0 != data.readInt());
                setPreview(_arg0);
                reply.writeNoException();
                return true;
            case TRANSACTION_setCallback:
                data.enforceInterface(DESCRIPTOR);
                // The incoming binder is wrapped by PhotographCallbackStub.asInterface, so
                // setCallback receives a PhotographCallback, or null when the caller sent no
                // binder.
                PhotographCallback _arg0CallBack = PhotographCallbackStub.asInterface(data.readStrongBinder());
                setCallback(_arg0CallBack);
                reply.writeNoException();
                return true;
            case TRANSACTION_setFlash:
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0Flash = (0 != data.readInt());
                setFlash(_arg0Flash);
                reply.writeNoException();
                return true;
        }
        // Unknown codes fall through to Binder.onTransact.
        return super.onTransact(code, data, reply, flags);
    }

}
