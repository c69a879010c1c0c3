/*
 * Shows a single-choice list with a confirm button, while another thread blocks on lock and then
 * reads result. Result is the tapped index on confirm, 0 if nothing was tapped, or whatever was
 * tapped (else -1) if the wait timed out.
 */
package com.newland.me.emv.transaction;

import android.app.AlertDialog;

class SingleChoiceDialog implements Runnable {
	final EmvTransaction owner;
	Object lock;
	volatile int result;
	private String title;
	private String[] items;

	public SingleChoiceDialog(EmvTransaction owner, String title, String[] items) {
		this.owner = owner;
		lock = new Object();
		result = -1;
		this.title = title;
		this.items = items;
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
				.setTitle(title)
				.setSingleChoiceItems(items, 0, new ChoiceListener(this))
				.setPositiveButton("确定", new ConfirmListener(this)).show();
	}
}
