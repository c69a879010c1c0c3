/*
 * Client side of the camera service: each method writes the interface token and its argument into
 * a pooled Parcel, sends it on the held binder under the code PhotographStub dispatches on, and
 * rethrows any remote exception through readException. Neither parcel outlives the call, because
 * both are recycled in finally.
 */
package com.renletro.photo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PhotographProxy implements Photograph
{
    private IBinder binder;

    PhotographProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public void setCallback(PhotographCallback callback) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("cn.weipass.service.photo.IPhotograph");
            // The callback travels as a binder object; a null callback is written as a null
            // binder, which the stub turns back into null.
            data.writeStrongBinder((callback != null) ? (callback.asBinder()) : (null));
            binder.transact(2, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setPreview(boolean enabled) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("cn.weipass.service.photo.IPhotograph");
            data.writeInt((enabled) ? (1) : (0));
            // setPreview uses code 1, setCallback 2 and setFlash 3, matching the constants in
            // PhotographStub.
            binder.transact(1, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public IBinder asBinder()
    {
        return binder;
    }

	@Override
	public void setFlash(boolean on) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("cn.weipass.service.photo.IPhotograph");
            data.writeInt((on) ? (1) : (0));
            binder.transact(3, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
		
	}

}
