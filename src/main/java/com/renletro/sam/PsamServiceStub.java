/*
 * Turns a binder for the PSAM service into a PsamService. A null binder gives null, a local
 * interface found under DESCRIPTOR is used directly, and any other binder is wrapped in a
 * PsamServiceProxy that sends calls across processes.
 */
package com.renletro.sam;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Client side of the service's binder; the service itself runs in cn.weipass.service
public abstract class PsamServiceStub extends Binder implements PsamService {
	static final String DESCRIPTOR = "cn.weipass.service.sam.IPsamService";

	public static PsamService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		return ((iin != null) && (iin instanceof PsamService)) ? (PsamService) iin
				: new PsamServiceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

}
