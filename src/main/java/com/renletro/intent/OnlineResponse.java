/*
 * Reads an online authorisation reply from an Intent: the IC data, response code and auth code
 * string extras. Each getter returns null when its key is absent.
 */
package com.renletro.intent;

import android.content.Intent;

public class OnlineResponse extends BaseIntentWrapper {

	public String getIcData() {
		return intent.getStringExtra("icData");
	}
	
	public OnlineResponse() {
		super(new Intent());
	}
	public OnlineResponse(Intent intent) {
		super(intent);
	}
	
	public String getRespCode() {
		return intent.getStringExtra("respCode");
	}

	public String getAuthCode() {
		return intent.getStringExtra("authCode");
	}

}
