/*
 * Makes synchronous binder calls for WeiposService: each method writes the interface token and
 * arguments, transacts with flag 0 so it blocks until a reply arrives, then reads the exception
 * header before any result. Codes are 1 getService, 2 getVersion, 3 showNotification, 4
 * stopService, 5 getServiceNames, matching WeiposServiceStub. Both parcels are recycled in finally
 * blocks.
 */
package com.renletro.ipc2;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class WeiposServiceProxy implements WeiposService{

	private IBinder remote;
	
	WeiposServiceProxy(IBinder obj){
		this.remote = obj;
	}
	
	@Override
	public IBinder getService(String name) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try{
			_data.writeInterfaceToken("cn.weipass.service.IWeiposService");
			_data.writeString(name);
			this.remote.transact(1, _data, _reply, 0);
			// readException rethrows an exception the service recorded in the reply; it must come
			// before reading the result, since the stub writes that header first.
			_reply.readException();
			IBinder _result = _reply.readStrongBinder();
			return _result;
		}
		finally{
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public String getVersion() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try{
			_data.writeInterfaceToken("cn.weipass.service.IWeiposService");
			this.remote.transact(2, _data, _reply, 0);
			_reply.readException();
			String _result = _reply.readString();
			return _result;
		}
		finally{
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void showNotification(int notificationId, Notification n)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try{
			_data.writeInterfaceToken("cn.weipass.service.IWeiposService");
			_data.writeInt(notificationId);
			// A presence flag precedes the notification: null is sent as 0 alone, otherwise 1
			// followed by the flattened Notification, which the stub reads back only on a non-zero
			// flag.
			if(n!=null){
				_data.writeInt(1);
				n.writeToParcel(_data, 0);
			}
			else{
				_data.writeInt(0);
			}
			this.remote.transact(3, _data, _reply, 0);
			_reply.readException();
		}
		finally{
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public List getServiceNames() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try{
			_data.writeInterfaceToken("cn.weipass.service.IWeiposService");
			this.remote.transact(5, _data, _reply, 0);
			_reply.readException();
			// Builds a new list from the reply; a list written as null comes back as null.
			List _result = _reply.createStringArrayList();
			return _result;
		}
		finally{
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void stopService(String name) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try{
			_data.writeInterfaceToken("cn.weipass.service.IWeiposService");
			_data.writeString(name);
			this.remote.transact(4, _data, _reply, 0);
			_reply.readException();
		}
		finally{
			_reply.recycle();
			_data.recycle();
		}
	}

}
