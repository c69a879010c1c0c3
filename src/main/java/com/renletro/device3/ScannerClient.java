/*
 * Connects to the "service_scan" sub-service and, on success, creates a main-looper Handler that
 * ScannerCallback posts results to. handleMessage then reports each result to the FailureListener
 * as a code and a text. The connection is attempted once, in the constructor, and only if
 * WeiposSdk.ensureBound succeeds; otherwise handler stays null.
 */
package com.renletro.device3;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.renletro.callback.FailureListener;
import com.renletro.callback.WakeListener;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;
import com.renletro.scanservice.IScanService;
import com.renletro.scanservice.ScanServiceStub;

final class ScannerClient implements Handler.Callback, WakeListener {

	/**
	 * Package-private so ScannerCallback can post to it; null means connect never succeeded.
	 */
	Handler handler = null;// 处理界面动作
	private FailureListener listener;
	private ScannerCallback callback = new ScannerCallback(this);
	private IScanService scannerService;
	private WeiposSdk sdk = (WeiposSdk) WeiposSdk.getInstance();;

	protected ScannerClient() throws SunriseException {
		if (sdk.ensureBound())
			connect();
	};

	private void connect() {
		WeiposService connection = sdk.getConnection();
		try {
			IBinder service = connection.getService("service_scan");
			if (service != null) {
				scannerService = ScanServiceStub.asInterface(service);
				handler = null;
				handler = new Handler(Looper.getMainLooper(), this);
			} else {
				sdk.showError(String.format("不支持 %s能力！", "Scanner"));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			sdk.showError(e.getMessage());
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (listener != null) {
			listener.onFailure(msg.arg1, (String) msg.obj);
		}
		return false;
	}

}
