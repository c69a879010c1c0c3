/*
 * Linked to the service binder in WeiposSdk.onConnected; when that process dies, it resets the SDK
 * to the unconnected state and runs initialize again with the stored context.
 */
package com.renletro.device3;

import android.os.IBinder;
import android.util.Log;

class DeathRecipientImpl implements IBinder.DeathRecipient {
	final WeiposSdk sdk;

	/*package*/DeathRecipientImpl(WeiposSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void binderDied() {
		Log.e("Weipos_SDK", "binderDied!restart bind Service!");
		sdk.disconnect();
		sdk.initialize(sdk.context, sdk.listener);
	}

}
