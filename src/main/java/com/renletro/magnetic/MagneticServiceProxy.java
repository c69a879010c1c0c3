/*
 * Client side of the magnetic service: each method writes the interface token and its argument
 * into a pooled Parcel, calls transact on the held binder with the code MagneticServiceStub
 * expects, and checks for a remote exception. For the two read calls it then unpacks a byte array
 * from the reply. All calls share the one binder given to the constructor.
 */
package com.renletro.magnetic;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MagneticServiceProxy implements MagneticService
{

    private IBinder binder;

    MagneticServiceProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public void setKey(String keyTag) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("cn.weipass.service.magnetic.IMagneticService");
            data.writeString(keyTag);
            // Code 1 must match TRANSACTION_setKey in MagneticServiceStub; setPassword uses 2,
            // readCard 3 and readBlock 4.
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
    public byte[] readCard() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
        	data.writeInterfaceToken("cn.weipass.service.magnetic.IMagneticService");
            binder.transact(3, data, reply, 0);
            reply.readException();
            // createByteArray reads the length the stub wrote with writeByteArray, so a null
            // result on the service side comes back as null here, not as an empty array.
            byte[] _result = reply.createByteArray();
            return _result;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public byte[] readBlock(byte index) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
        	data.writeInterfaceToken("cn.weipass.service.magnetic.IMagneticService");
            // The index crosses as a single byte value, read back with readByte on the service
            // side.
            data.writeByte(index);
            binder.transact(4, data, reply, 0);
            reply.readException();
            byte[] _result = reply.createByteArray();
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

	@Override
	public void setPassword(String password) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
			data.writeInterfaceToken("cn.weipass.service.magnetic.IMagneticService");
            data.writeString(password);
            binder.transact(2, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
		
	}

}
