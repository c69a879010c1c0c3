/*
 * Relays authorization results, which arrive on a binder thread, to the owning manager's
 * main-thread handler as message 0 with the result in arg1.
 */
package com.renletro.device3;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.f.AuthorizeCallbackStub;

class AuthorizationCallback extends AuthorizeCallbackStub {
    final AuthorizationManagerImpl owner;
    
    
    AuthorizationCallback(AuthorizationManagerImpl manager) {
        this.owner = manager;
    }
    
	@Override
	public void onResult(int result) throws RemoteException {
		// Results that arrive before the owner has created its handler are dropped.
		if (owner.handler != null) {
            Message msg = owner.handler.obtainMessage(0);
            msg.arg1 = result;
            owner.handler.sendMessage(msg);
        }
	}
}
