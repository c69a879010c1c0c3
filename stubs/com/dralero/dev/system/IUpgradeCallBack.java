// Stand-in for the upgrade callback AIDL of the Dralero POS terminal's system service
// (dralero_device_system). Only what SystemDevManager and ISystemDev use; its wire codes are the service's.
package com.dralero.dev.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IUpgradeCallBack extends IInterface {
	void onFailed(int errorCode, String message) throws RemoteException;

	void onProcess(int current, int total) throws RemoteException;

	void onSuccess() throws RemoteException;

	public static abstract class Stub extends Binder implements IUpgradeCallBack {
		private static final String DESCRIPTOR = "com.dralero.dev.system.IUpgradeCallBack";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IUpgradeCallBack asInterface(IBinder binder) {
			return binder == null ? null : (IUpgradeCallBack) binder.queryLocalInterface(DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
