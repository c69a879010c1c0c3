/*
 * Requests PIN entry from the controller's listener and lets the transaction thread wait for the
 * answer. run reports the card's offline PIN count and then calls the listener. setResult or
 * reportError wakes awaitResult.
 */
package com.newland.me.emv.transaction;

import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransInfo;

class PinEntryRunnable implements Runnable {
	final EmvTransaction owner;
	private Object lock;
	volatile byte[] pinBlock;
	volatile int result;
	private EmvTransInfo transInfo;

	public PinEntryRunnable(EmvTransaction emvTransaction,
	        EmvTransInfo emvTransInfo) {
		owner = emvTransaction;
		lock = new Object();
		pinBlock = null;
		result = -1;
		transInfo = emvTransInfo;
	}

	private void notifyResult() {
		synchronized (lock) {
			lock.notify();
		}
	}

	void awaitResult() {
		synchronized (lock) {
			try {
				// Waits at most 30 seconds; a timeout, an interrupt, or an error report that left
				// result at -1 all end as -3.
				lock.wait(30 * 1000);
			} catch (InterruptedException e) {
				result = -3;
			}
		}
		if (result == -1) {
			result = -3;
		}
	}

	void setResult(int pinLen, byte[] pinBlock) {
		try {
			// Length 0 maps to -2 and -1 maps to -3; any other length is kept as the result along
			// with its block. The finally block wakes the waiter in every case.
			if (pinLen == 0) {
				this.result = -2;
			} else if (pinLen == -1) {
				this.result = -3;
			} else {
				this.result = pinLen;
				this.pinBlock = pinBlock;
			}
		} finally {
			notifyResult();
		}
	}

	void reportError(Throwable e) {
		try {
			owner.logger.error("failed to do pinEntry input!", e);
		} finally {
			notifyResult();
		}
	}

	@Override
	public void run() {
		try {
			if (!this.owner.isRunning()) {
				return;
			}
			EmvControllerListener listener = this.owner.controller.getListener();
			int pinCount = this.owner.controller.readCardStatus();
			this.transInfo.setOfflinePwdCount(pinCount);
			listener.onRequestPinEntry(this.owner.controller, this.transInfo);
		} catch (Exception e) {
			reportError(e);
		}
	}
}
