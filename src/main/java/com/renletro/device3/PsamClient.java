/*
 * Connects to the "service_psam" sub-service when WeiposSdk.ensureBound succeeds and registers the
 * app's package name with setAppId. If the sub-service is missing or the remote call fails, the
 * error goes to WeiposSdk.showError. The connection is made once, in the constructor, which
 * ServiceFactory calls through reflection.
 */
package com.renletro.device3;

import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.callback.HandlerListener;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;
import com.renletro.sam.PsamService;
import com.renletro.sam.PsamServiceStub;

final class PsamClient implements HandlerListener {
	private PsamService psamService;
	private WeiposSdk sdk = (WeiposSdk) WeiposSdk.getInstance();

	PsamClient() throws SunriseException {
		if (sdk.ensureBound())
			connect();
	};

	private void connect() {
		WeiposService connection = sdk.getConnection();
		try {
			IBinder service = connection.getService("service_psam");
			if (service != null) {
				psamService = PsamServiceStub.asInterface(service);
				psamService.setAppId(sdk.getPackageName());
			} else {
				sdk.showError(String.format("不支持 %s能力！", "PsamManager"));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			sdk.showError(e.getMessage());
		}
	}

}
