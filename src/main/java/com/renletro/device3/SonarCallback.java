/*
 * Forwards raw sonar data from the remote service to SonarClient's main-looper handler as a what 0
 * message with the bytes in obj; data is dropped while that handler is null.
 */
package com.renletro.device3;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.sonar.SonarCallbackStub;

class SonarCallback extends SonarCallbackStub {

	final SonarClient owner;

	SonarCallback(SonarClient owner) {
		this.owner = owner;
	}

	@Override
	public void onSonarData(byte[] data) throws RemoteException {
		if (owner.handler != null) {
			Message obtainMessage = owner.handler.obtainMessage(0);
			obtainMessage.obj = data;
			owner.handler.sendMessage(obtainMessage);
		}
	}
}
