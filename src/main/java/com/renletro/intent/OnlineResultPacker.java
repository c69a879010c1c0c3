/*
 * Puts the outcome of online processing into an Intent: an int "result" plus string extras for
 * script, reversal and TC data. Each setter replaces any earlier value under its key.
 */
package com.renletro.intent;

import android.content.Intent;

public class OnlineResultPacker extends BaseIntentWrapper {

	public OnlineResultPacker(){
		super(new Intent());
	}
	
	public OnlineResultPacker(Intent intent) {
		super(intent);
	}
	public void setResult(int result) {
		intent.putExtra("result", result);
	}

	public void setScriptData(String scriptData) {
		intent.putExtra("scriptData", scriptData);
	}

	public void setReversalData(String reversalData) {
		intent.putExtra("reversalData", reversalData);
	}

	public void setTcData(String tcData) {
		intent.putExtra("tcData", tcData);
	}

}
