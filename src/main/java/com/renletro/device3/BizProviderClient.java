/*
 * Connects to the "service_biz_provider" sub-service, registers a BizProviderCallback under the
 * app's package name, and relays its events to the main thread. The callback calls dispatch, which
 * posts a Message to a main-looper Handler, and handleMessage then calls the ListListener with
 * either a list and batch index or a single string. The constructor connects only when
 * WeiposSdk.ensureBound succeeds; otherwise handler stays null and dispatched events are only
 * logged.
 */
package com.renletro.device3;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.bizprovider.BizProviderServiceStub;
import com.renletro.bizprovider.IBizProviderService;
import com.renletro.callback.AuditListener;
import com.renletro.callback.ListListener;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;

import java.util.List;

final class BizProviderClient implements Handler.Callback, AuditListener {

	private Handler handler;
	private ListListener listener;
	private IBizProviderService bizService;
	private WeiposSdk sdk;
	private BizProviderCallback callback = new BizProviderCallback(this);

	BizProviderClient() throws SunriseException {
		handler = null;
		sdk = (WeiposSdk) WeiposSdk.getInstance();
		if (sdk.ensureBound()) {
			connect();
		}
	};

	private void connect() {
		WeiposService connection = sdk.getConnection();
		try {
			IBinder service = connection.getService("service_biz_provider");
			if (service != null) {
				bizService = BizProviderServiceStub.asInterface(service);
				if (bizService != null) {
					// Registration happens before the handler exists, so an event arriving in
					// between finds handler null and dispatch logs and drops it.
					bizService.registerListener(sdk.getPackageName(), callback);
					handler = null;
					handler = new Handler(Looper.getMainLooper(), this);
				}
			} else {
				sdk.showError(String.format("不支持 %s能力！", "ServiceManager"));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			sdk.showError(e.getMessage());
		}
	}

	/*package*/final void dispatch(int what, Object obj, int arg1) {
		if (handler != null) {
			Message message = handler.obtainMessage(what);
			message.what = what;
			message.obj = obj;
			message.arg1 = arg1;
			handler.sendMessage(message);
		} else {
			Log.e("ServiceManager", "缺少Handler！");
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (listener != null) {
			switch (msg.what) {
			case 0:
				List list = (List) msg.obj;
				listener.onList(list, msg.arg1);
				break;
			case 1:
				listener.onItem((String) msg.obj);
				break;
			default:
				break;
			}
			// Clearing obj drops the reference to the delivered list or string before the looper
			// recycles the Message.
			msg.obj = null;
		} else {
			Log.e("ServiceManager", "缺少回调对象！");
		}
		return false;
	}
}
