/*
 * Records the index of the tapped list item as the owning dialog's result, without waking any
 * waiting thread.
 */
package com.newland.me.emv.transaction;

import android.content.DialogInterface;

class ChoiceListener implements DialogInterface.OnClickListener {
	final SingleChoiceDialog owner;

	ChoiceListener(SingleChoiceDialog choiceDialog) {
		owner = choiceDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.result = which;
	}

}
