/*
 * Receives bindService results for WeiposSdk: a connected binder goes to waitForBiz, which polls
 * it on a background thread, and a lost connection resets the SDK through disconnect.
 */
package com.renletro.device3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class ServiceConnectionImpl implements ServiceConnection {
	final WeiposSdk sdk;

	/*package*/ServiceConnectionImpl(WeiposSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		Log.d("Weipos_SDK", "onServiceConnected:" + binder);
		sdk.waitForBiz(binder);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		Log.d("Weipos_SDK", "onServiceDisconnected:" + name);
		sdk.disconnect();
	}
}
