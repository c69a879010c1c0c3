/*
 * Receives scan results from the remote scan service and posts each one as a what 0 message, with
 * the error code in arg1 and the data in obj, to ScannerClient's main-looper handler; results are
 * dropped while that handler is null.
 */
package com.renletro.device3;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.scanservice.ScanCallbackStub;

class ScannerCallback extends ScanCallbackStub {

	/*package*/final ScannerClient owner;

	ScannerCallback(ScannerClient owner) {
		this.owner = owner;
	}

	@Override
	public void onScanResult(int errCode, String data) throws RemoteException {
		if (owner.handler != null) {
			Message obtainMessage = owner.handler.obtainMessage(0);
			obtainMessage.arg1 = errCode;
			obtainMessage.obj = data;
			owner.handler.sendMessage(obtainMessage);
		}
	}
}
