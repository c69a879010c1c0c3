/*
 * Binds to the platform's biz-invoke service, registers a BizInvokeCallback under this app's
 * package name, and hands its events to a SecureCallback listener on the main thread. Binding
 * needs the platform to be both bound and connected. Events reach handleMessage as message 0 for
 * data or message 1 for status.
 */
package com.renletro.device3;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.renletro.bizinvoke.BizServiceInvokeManagerStub;
import com.renletro.bizinvoke.IBizServiceInvokeManager;
import com.renletro.callback.ErrorListener;
import com.renletro.callback.SecureCallback;
import com.renletro.ipc2.WeiposService;

final class BizServiceInvokerImpl implements Handler.Callback, ErrorListener {
    private IBizServiceInvokeManager service;

    private BizInvokeCallback callback = new BizInvokeCallback(this);
    
    private SecureCallback listener;
    
    Handler handler = null;

    private WeiposSdk platform = (WeiposSdk)WeiposSdk.getInstance();

	
    protected BizServiceInvokerImpl() {
		if (platform.ensureBound()) bindService();
	}

    
    private void bindService() {
	    if (platform.isConnected()) {
	        WeiposService conn = platform.getConnection();
	        try {
	            IBinder b = conn.getService("service_biz_invoke");
	            if (b != null) {
	                this.service = BizServiceInvokeManagerStub.asInterface(b);
	                // The handler must exist before registration, because the callback drops
	                // events while it is null.
	                this.handler = new Handler(Looper.getMainLooper(), this);
	        		this.service.registerCallback(platform.getPackageName(), this.callback);
	            } else {
					platform.showError(String.format("不支持 %s能力！", "BizServiceInvoker"));
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	            platform.showError(e.getMessage());
	        }
	    }
	}
    
    
    @Override
	public boolean handleMessage(Message msg) {
		// Messages without a payload are ignored; codes other than 0 and 1 fall through the switch
		// and are ignored too.
		if (msg == null || msg.obj == null) {
			return false;
		}
		
		switch (msg.what) {
		case 0:
			Object[] m = (Object[]) msg.obj;
			String rowKey = (String) m[0];
			String colKey = (String) m[1];
			byte[] result = (byte[]) m[2];
			if (this.listener != null) {
				this.listener.onSecureData(rowKey, colKey, result);
			}
			break;
		case 1:
			m = (Object[]) msg.obj;
			boolean status2 = (Boolean) m[0];
			String message2 = (String) m[1];
			if (this.listener != null) {
				this.listener.onSecureResult(status2, message2);
			}
			break;
		}
		return false;
	}
}
