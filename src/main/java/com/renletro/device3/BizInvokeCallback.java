/*
 * Forwards biz-invoke events from the remote service to BizServiceInvokerImpl's main-thread
 * handler. Each event's arguments are packed into an Object array so they cross threads in one
 * message.
 */
package com.renletro.device3;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.bizinvoke.EventCallbackStub;

class BizInvokeCallback extends EventCallbackStub {
    final BizServiceInvokerImpl owner;
    
	
    BizInvokeCallback(BizServiceInvokerImpl biz) {
        this.owner = biz;
    }
    
	@Override
	public void onData(String rowKey, String colKey, byte[] msg) throws RemoteException {
		if (this.owner.handler != null) {
            Message handlerMsg = owner.handler.obtainMessage(0);
            // Message 0 carries rowKey, colKey and payload at indexes 0 to 2, the order in which
            // handleMessage reads them.
            Object[] m = new Object[3];
            m[0] = rowKey;
            m[1] = colKey;
            m[2] = msg;
            handlerMsg.obj = m;
            owner.handler.sendMessage(handlerMsg);
        }
	}
	
	@Override
	public void onStatus(boolean status, String msg) throws RemoteException {
		if (owner.handler != null) {
            Message handlerMsg = owner.handler.obtainMessage(1);
            Object[] m = new Object[2];
            // Autoboxed to Boolean; handleMessage unboxes it from index 0.
            m[0] = status;
            m[1] = msg;
            handlerMsg.obj = m;
            owner.handler.sendMessage(handlerMsg);
        }
		
	}   
}
