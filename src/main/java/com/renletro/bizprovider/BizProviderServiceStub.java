/*
 * asInterface returns the local object for a binder in this process, and otherwise wraps the
 * binder in BizProviderServiceProxy.
 */
package com.renletro.bizprovider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Client side of the service's binder; the service itself runs in cn.weipass.service
public abstract class BizProviderServiceStub extends Binder implements IBizProviderService {
	/**
	 * asInterface looks up the local object under this name.
	 */
	static final String DESCRIPTOR = "cn.weipass.service.bizprovider.IBizProviderService";

	public static IBizProviderService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		return ((iin != null) && (iin instanceof IBizProviderService)) ? (IBizProviderService) iin
				: new BizProviderServiceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

}
