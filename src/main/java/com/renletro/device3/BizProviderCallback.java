/*
 * Receives remote biz-provider events on a binder thread and forwards them to
 * BizProviderClient.dispatch: a single message becomes what 1 with arg 0, and a record batch
 * becomes what 0 carrying its batch index.
 */
package com.renletro.device3;

import android.os.RemoteException;

import com.renletro.bizprovider.BizProviderEventCallbackStub;

import java.util.List;

class BizProviderCallback extends BizProviderEventCallbackStub {
	final BizProviderClient provider;

	/*package*/BizProviderCallback(BizProviderClient provider) {
		this.provider = provider;
	}

	@Override
	public void onMessage(String message) throws RemoteException {
		provider.dispatch(1, message, 0);
	}

	@Override
	public void onBatchReceived(List records, int batchIndex) throws RemoteException {
		provider.dispatch(0, records, batchIndex);
	}
}
