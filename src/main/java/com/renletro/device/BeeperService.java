/*
 * Drives the terminal beeper through the platform accessory manager. Constructing it also stores
 * the accessory SP version on the shared AppHolder, and beep checks its arguments before sounding.
 */
package com.renletro.device;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.renletro.validation.DeviceBaseService;
import com.renletro.logging.Logger;
import com.renletro.codec.AppHolder;

public class BeeperService extends  DeviceBaseService {

	private PosAccessoryManager accessoryManager;

	public BeeperService(Context context) {

		Logger.info(getClass(), "获取BeeperBinder");

		this.context = context;

		accessoryManager =   PosAccessoryManager.getDefault();

		AppHolder.getInstance().spVersion =   PosAccessoryManager.getDefault().getSpVersion();

		Logger.info(getClass(), "spVersion = " + AppHolder.getInstance().spVersion);
	}

	@JavascriptInterface
	public void beep(int msec, int freq, int type) throws Exception {

		Logger.info(getClass(), "beep");

		checkMinValue(msec, "time", 0);
		checkMinValue(freq, "frequency", 0);
		checkMinValue(type, "voice", 0);

		// setBeep takes the enable flag, then frequency, then duration, so freq and msec change
		// places here compared with beep's parameters.
		accessoryManager.setBeep(true,freq,msec);
	}
}
