/*
 * Polls, on a background thread, the binder handed over by the bind callback until its
 * "service_biz" sub-service is alive and answers a ping, then passes the binder to
 * WeiposSdk.onConnected. If the loop ends without the SDK reaching state 2, an error is shown.
 */
package com.renletro.device3;

import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.ipc2.WeiposServiceStub;

class BindThread extends Thread {
	final WeiposSdk sdk;
	final IBinder binder;

	/*package*/BindThread(WeiposSdk sdk, IBinder binder) {
		this.sdk = sdk;
		this.binder = binder;
	}

	@Override
	public void run() {
		// 300000 ms is five minutes; with the one-second sleep below, that allows roughly 300
		// attempts.
		long deadline = System.currentTimeMillis() + 300000L;
		while (System.currentTimeMillis() < deadline) {
			sdk.connection = WeiposServiceStub.asInterface(binder);
			if (sdk.connection != null && sdk.connection.asBinder().pingBinder()) {
				try {
					IBinder service = sdk.connection.getService("service_biz");
					if (service != null && service.isBinderAlive() && service.pingBinder()) {
						sdk.onConnected(this.binder);
						break;
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (sdk.state != 2)
			sdk.showError("连接旺UI服务失败，请重启设备后重试，如果还不行则请联系技术支持！");
	}
}
