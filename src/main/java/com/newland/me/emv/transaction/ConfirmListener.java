/*
 * Confirms the single-choice dialog: it falls back to item 0 if nothing was tapped, then wakes the
 * waiting thread before dismissing.
 */
package com.newland.me.emv.transaction;

import android.content.DialogInterface;

class ConfirmListener implements DialogInterface.OnClickListener {
	final SingleChoiceDialog owner;

	ConfirmListener(SingleChoiceDialog choiceDialog) {
		owner = choiceDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		synchronized (owner.lock) {
			if (owner.result < 0) owner.result = 0; // 默认选中第一项
			owner.lock.notify();
		}
		dialog.dismiss();
	}
}
