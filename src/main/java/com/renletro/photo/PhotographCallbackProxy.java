/*
 * Delivers a photograph result to a remote callback. onResult writes the interface token, the
 * result code and the file path, then waits for the call to finish and rethrows any exception the
 * other side reports.
 */
package com.renletro.photo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of {@link PhotographCallbackStub}: sends onResult to the remote callback.
 */
class PhotographCallbackProxy implements PhotographCallback
{
    private IBinder binder;

    PhotographCallbackProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public void onResult(int resultCode, String filePath) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("cn.weipass.service.photo.IPhotographCallback");
            data.writeInt(resultCode);
            data.writeString(filePath);
            binder.transact(PhotographCallbackStub.TRANSACTION_onResult, data, reply, 0);
            reply.readException();
        }
        finally
        {
            // Both parcels are recycled in finally, so a failed transaction still returns them to
            // the pool.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder()
    {
        return binder;
    }
}
