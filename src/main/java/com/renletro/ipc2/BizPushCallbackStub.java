/*
 * Receiving side for pushes: onTransact verifies the token for code 1, reads the byte array and
 * calls the subclass's onPush.
 */
package com.renletro.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BizPushCallbackStub extends Binder implements BizPushCallback{

	public BizPushCallbackStub(){
		// Registering itself under the descriptor lets queryLocalInterface find this object, so
		// asInterface in the same process returns it directly instead of wrapping it in a proxy.
		this.attachInterface(this, "cn.weipass.service.IBizPushCallback");
	}
	
	public static BizPushCallback asInterface(IBinder obj){
		if(obj==null){
			return null;
		}
		IInterface iin = obj.queryLocalInterface("cn.weipass.service.IBizPushCallback");
		return ((iin!=null) && (iin instanceof BizPushCallback)) ? ((BizPushCallback)iin) : (new BizPushCallbackProxy(obj));
	}
	
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch(code){
		case INTERFACE_TRANSACTION:{
			reply.writeString("cn.weipass.service.IBizPushCallback");
			return true;
		}
		case 1:{
			data.enforceInterface("cn.weipass.service.IBizPushCallback");
			byte[] _arg0 = data.createByteArray();
			this.onPush(_arg0);
			return true;
		}
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}
	
	
	
}
