/*
 * asInterface hands back the local object when the binder is in this process, and otherwise wraps
 * it in BizServiceInvokeManagerProxy, which marshals the calls.
 */
package com.renletro.bizinvoke;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Client side of the service's binder; the service itself runs in cn.weipass.service
public abstract class BizServiceInvokeManagerStub extends Binder implements IBizServiceInvokeManager {
	/**
	 * The proxy writes this as its interface token before every call.
	 */
	static final String DESCRIPTOR = "cn.weipass.service.bizinvoke.IBizServiceInvokeManager";

	public static IBizServiceInvokeManager asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		return ((iin != null) && (iin instanceof IBizServiceInvokeManager)) ? (IBizServiceInvokeManager) iin
				: new BizServiceInvokeManagerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

}
