// Stand-in for the swipe callback AIDL of the Dralero POS terminal's magnetic-card service
// (dralero_device_magcard). Only what MagCardManager and IMagCard use; its wire codes are the service's.
package com.dralero.dev.magcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOnSwipedListener extends IInterface {
	void onSwipeCanceled() throws RemoteException;

	void onSwipeFailed(int errcode, String msg) throws RemoteException;

	void onSwipeSuccess(MagCardTrackData trackData) throws RemoteException;

	public static abstract class Stub extends Binder implements IOnSwipedListener {
		private static final String DESCRIPTOR = "com.dralero.dev.magcard.IOnSwipedListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IOnSwipedListener asInterface(IBinder binder) {
			return binder == null ? null : (IOnSwipedListener) binder.queryLocalInterface(DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
