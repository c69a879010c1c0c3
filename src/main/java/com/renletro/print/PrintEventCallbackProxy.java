/*
 * Client side of the print event callback: onPrintEvent packs the job id and signal after the
 * interface token and sends them on the held binder.
 */
package com.renletro.print;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PrintEventCallbackProxy implements PrintEventCallback
{
    private IBinder binder;

    PrintEventCallbackProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public void onPrintEvent(int jobId, String signal) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("cn.weipass.service.print.IEventCallback");
            data.writeInt(jobId);
            data.writeString(signal);
            // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is obtained
            // and null is passed in its place.
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder()
    {
        return binder;
    }

}
