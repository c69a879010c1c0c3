/*
 * Delayed retry posted by WeiposSdk.retryBind; it runs initialize again only while the SDK is
 * still unconnected.
 */
package com.renletro.device3;

/*package*/ class RetryTask implements Runnable {
	final WeiposSdk sdk;

	RetryTask(WeiposSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void run() {
		if (sdk.state == 0)
			sdk.initialize(sdk.context, sdk.listener);
	}
}
