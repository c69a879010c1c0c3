/*
 * Registers this app with the platform's biz service and delivers pushed messages to a
 * MessageListener on the main thread. Binding runs once per instance: the connected flag is set
 * only after registration succeeds, so a failed attempt can be retried by calling bindService
 * again. handleMessage also dispatches text results and errors, each carried with its own
 * TextListener.
 */
package com.renletro.device3;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.callback.EventListener;
import com.renletro.callback.MessageListener;
import com.renletro.callback.TextListener;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.BizManager;
import com.renletro.ipc2.BizManagerStub;
import com.renletro.ipc2.WeiposService;

final class DataChannelImpl implements Handler.Callback, EventListener {
	private BizManager service;

    /**
     * Guards against registering a second DataChannelCallback with the service.
     */
    private boolean connected = false;
	
    private MessageListener listener;
    
    Handler handler = null;
    
    private WeiposSdk platform = (WeiposSdk)WeiposSdk.getInstance();


    protected DataChannelImpl() throws SunriseException {
		if (platform.ensureBound()) bindService();
	}
    
	
    void bindService() throws SunriseException {
        if (platform.isConnected() && !connected) {
            WeiposService conn = platform.getConnection();
            
            try {
                IBinder b = conn.getService("service_biz");
                
                if (b != null) {
                    this.service = BizManagerStub.asInterface(b);
                    // Registration happens before the handler is created, so a push arriving in
                    // between finds no handler and the callback drops it.
                    this.service.register(platform.getPackageName(), new DataChannelCallback(this));
                    this.connected = true;
                    this.handler = null;
                    this.handler = new Handler(Looper.getMainLooper(), this);
                } else {
                	platform.showError(String.format("不支持 %s能力！", "DataChannel"));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                platform.showError(e.getMessage());
            }
        }
    }
    
    
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        // Messages 0 and 1 expect obj to be an Object array holding the TextListener at index 0
        // and the text at index 1.
        case 0:
            Object[] m = (Object[]) msg.obj;
            if (m != null) {
                TextListener rt = (TextListener) m[0];
                String result = (String) m[1];
                if (rt != null) {
                    rt.onText(result);
                }
            } else {
                // A missing payload is only logged; nothing is delivered.
                Log.e("Weipos", "缺少回调类和结果！");
            }
            msg.obj = null;
            break;
        case 1:
            m = (Object[]) msg.obj;
            if (m != null) {
                TextListener rt = (TextListener) m[0];
                String message = (String) m[1];
                if (rt != null) {
                    rt.onTextError(message);
                }
            } else {
                Log.e("Weipos", "缺少回调类和结果！");
            }
            break;
        // Message 2 comes from DataChannelCallback, with the decoded push string as obj.
        case 2:
        	String msgs = (String) msg.obj;
            if (this.listener != null) {
            	this.listener.onMessage(msgs);
            }
        	break;
        }
        return false;
    }
}
