/*
 * Restarts a device service when its binder dies: it starts the service again, waits for a live
 * binder, hands it to the manager and links itself to the new binder.
 */
package com.dralero.dev.base;

import android.os.IBinder;
import android.util.Log;

class DeviceDeathNote  implements IBinder.DeathRecipient{
	final AbstractDeviceManager manager;

	DeviceDeathNote(AbstractDeviceManager manager) {
		this.manager = manager;	
	}

	@Override
	public void binderDied() {
		Log.e("_DeathNote_", manager.bName + "  is dead, restart it");
		try {
			manager.pullDeviceServiceUp();
			IBinder binder = manager.makeSureServiceStarted();
			manager.onServiceStart(binder);
			binder.linkToDeath(this, 0);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
