/*
 * Client side of the light service: each call writes the interface token and its arguments into a
 * Parcel, sends it through the held binder with the code LedServiceStub dispatches on, and reads
 * the reply. asBinder returns that same binder.
 */
package com.renletro.led;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class LedServiceProxy implements LedService
{
    private IBinder binder;

    LedServiceProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
	public void setLight(int color, boolean on) throws RemoteException {
		// Both parcels come from the Parcel pool and are recycled in finally, even when transact
		// or readException throws.
		Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
        	data.writeInterfaceToken("cn.weipass.service.leds.ILedlightService");
            data.writeInt(color);
            data.writeInt((on) ? (1) : (0));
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
	public boolean sendLightCommand(int num, int color, int status) throws RemoteException {
		Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
        	data.writeInterfaceToken("cn.weipass.service.leds.ILedlightService");
            data.writeInt(num);
            data.writeInt(color);
            data.writeInt(status);
            binder.transact(2, data, reply, 0);
            reply.readException();
            // readException must run first, since the stub writes its exception header before the
            // result; any nonzero int reads as true.
            boolean _result = (0 != reply.readInt());
            return _result;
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


}
