/*
 * Puts an electronic-cash balance and its currency into an Intent.
 */
package com.renletro.intent;

import android.content.Intent;

public class EcBalanceResult extends BaseIntentWrapper {

	public EcBalanceResult(){
		super(new Intent());
	}
	
	public EcBalanceResult(Intent intent) {
		super(intent);
	}

	/**
	 * Writes both extras and returns this, so calls can be chained. An existing value under either
	 * key is replaced.
	 */
	public EcBalanceResult setCurrencyBalance(String currency, int balance){
		intent.putExtra("currency", currency);
		intent.putExtra("balance", balance);
		return this;
	}
}
