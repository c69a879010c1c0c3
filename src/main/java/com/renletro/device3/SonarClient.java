/*
 * Connects to the "service_sonar" sub-service and, on success, creates a main-looper Handler that
 * SonarCallback posts to; handleMessage delivers each byte array to the DataReceiver when one is
 * set. The connection is attempted once, in the constructor, only after WeiposSdk.ensureBound
 * succeeds, and failures are reported through WeiposSdk.showError.
 */
package com.renletro.device3;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.renletro.callback.ConfigListener;
import com.renletro.callback.DataReceiver;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;
import com.renletro.sonar.ISonarService;
import com.renletro.sonar.SonarServiceStub;

final class SonarClient implements Handler.Callback, ConfigListener {

	/**
	 * Package-private so SonarCallback can post to it; stays null when connect fails.
	 */
	Handler handler = null;// 处理界面动作
	private DataReceiver listener;
	private SonarCallback callback = new SonarCallback(this);
	private ISonarService sonarService;
	private WeiposSdk sdk = (WeiposSdk) WeiposSdk.getInstance();

	protected SonarClient() throws SunriseException {
		if (sdk.ensureBound())
			connect();
	};

	private void connect() {
		WeiposService connection = sdk.getConnection();
		try {
			IBinder service = connection.getService("service_sonar");
			if (service != null) {
				sonarService = SonarServiceStub.asInterface(service);
				handler = null;
				handler = new Handler(Looper.getMainLooper(), this);
			} else {
				sdk.showError(String.format("不支持 %s能力！", "Sonar"));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			sdk.showError(e.getMessage());
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (listener != null) {
			listener.receive((byte[]) msg.obj);
		}
		return false;
	}

}
