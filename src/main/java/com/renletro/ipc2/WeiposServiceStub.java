/*
 * Service-side base for WeiposService: onTransact matches each code to one method, checks the
 * token, reads arguments, calls the subclass, then writes a no-exception header followed by any
 * result so the proxy's readException and reads line up. Unknown codes go to Binder's default
 * handling.
 */
package com.renletro.ipc2;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class WeiposServiceStub extends Binder implements WeiposService{

	/**
	 * Returns null for null, the in-process implementation when queryLocalInterface yields one,
	 * otherwise a WeiposServiceProxy.
	 */
	public static WeiposService asInterface(IBinder obj){
		if(obj==null){
			return null;
		}
		IInterface iin = obj.queryLocalInterface("cn.weipass.service.IWeiposService");
		return ((iin!=null)&&(iin instanceof WeiposService)) ? (WeiposService)iin : (new WeiposServiceProxy(obj));
	}
	

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch(code){
		case INTERFACE_TRANSACTION:{
			reply.writeString("cn.weipass.service.IWeiposService");
			return true;
		}
		case 1:{
			data.enforceInterface("cn.weipass.service.IWeiposService");
			String _arg0 = data.readString();
			IBinder _result = this.getService(_arg0);
			reply.writeNoException();
			reply.writeStrongBinder(_result);
			return true;
		}
		case 2:{
			data.enforceInterface("cn.weipass.service.IWeiposService");
			String _result = getVersion();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case 3:{
			data.enforceInterface("cn.weipass.service.IWeiposService");
			int _arg0 = data.readInt();
			Notification _arg1 = null;
			// A zero flag means the caller passed a null notification, so _arg1 stays null.
			if(data.readInt() != 0){
				_arg1 = Notification.CREATOR.createFromParcel(data);
			}
			showNotification(_arg0,_arg1);
			reply.writeNoException();
			return true;
		}
		case 4:{
			data.enforceInterface("cn.weipass.service.IWeiposService");
			String _arg0 = data.readString();
			stopService(_arg0);
			reply.writeNoException();
			return true;
		}
		case 5:{
			data.enforceInterface("cn.weipass.service.IWeiposService");
			List _result = getServiceNames();
			reply.writeNoException();
			// Written as a string list, which the proxy reads with createStringArrayList.
			reply.writeStringList(_result);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}


}
