// Stand-in for the IC-card manager of the Dralero POS terminal (service dralero_device_iccard), which only the
// terminal provides. Only what mid's v8 ICCardDevSocketImp calls; every operation reports the service as absent.
package com.dralero.dev.iccard;

import android.content.Context;

import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceNotFoundException;

public class ICCardManager {

	public static ICCardManager getManager(Context context) {
		return new ICCardManager();
	}

	public byte[] reset() throws DeviceBaseException {
		throw new DeviceNotFoundException();
	}

	public void halt() throws DeviceBaseException {
		throw new DeviceNotFoundException();
	}

	public byte[] apdu(byte[] apduIn) throws DeviceBaseException {
		throw new DeviceNotFoundException();
	}

	public int state() throws DeviceBaseException {
		throw new DeviceNotFoundException();
	}
}
