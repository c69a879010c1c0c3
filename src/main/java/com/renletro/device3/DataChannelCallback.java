/*
 * Turns raw pushes from the remote biz service into UTF-8 strings and posts them to
 * DataChannelImpl's main-thread handler as message 2. Pushes are dropped while no handler exists.
 */
package com.renletro.device3;

import android.os.Message;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;

import com.renletro.ipc2.BizPushCallbackStub;

class DataChannelCallback extends BizPushCallbackStub {
    final DataChannelImpl owner;
	
    DataChannelCallback(DataChannelImpl biz) {
        this.owner = biz;
    }
    
	@Override
	public void onPush(byte[] msg) throws RemoteException {	
		try {
			String res = new String(msg,"UTF-8");
			if (owner.handler != null) {
				Message handlerMsg = owner.handler.obtainMessage(2);
				handlerMsg.obj = res;
				owner.handler.sendMessage(handlerMsg);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
