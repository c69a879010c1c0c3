/*
 * Asks whether to pay by electronic cash, offering no, yes and abort buttons, each wired to a
 * listener that is given this dialog. The transaction thread calls waitForResult, which blocks on
 * lock for up to the timeout and then returns result. Result starts at -3 and stays there if
 * nothing changes it.
 */
package com.newland.me.emv.transaction;

import android.app.AlertDialog;

class EcashChoiceDialog implements Runnable {
	final EmvTransaction owner;
	private static final int STATE_SKIPPED = 0;
	private static final int STATE_CONFIRMED = 1;
	private static final int STATE_PENDING = -3;
	private static final int STATE_UNSET = -1;
	Object lock;
	volatile int result;

	EcashChoiceDialog(EmvTransaction owner) {
		this.owner = owner;
		lock = new Object();
		result = STATE_PENDING;
	}

	public int waitForResult(int timeout) {
		synchronized (lock) {
			try {
				lock.wait(timeout);
			} catch (InterruptedException e) {
			}
		}
		return result;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(owner.getTransContext().getContext())
				.setTitle("电子现金交易方式选择")
				.setMessage("卡片支持电子现金交易,是否进行电子现金交易?")
				.setNegativeButton("否(联机)", new NegativeListener(this))
				.setPositiveButton("是(确认)", new PositiveListener(this))
				.setNeutralButton("中止当前交易", new NeutralListener(this)).show();
	}
}
