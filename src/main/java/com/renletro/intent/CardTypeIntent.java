/*
 * Stores a card type integer under "cardType" in the wrapped Intent.
 */
package com.renletro.intent;

import android.content.Intent;

public class CardTypeIntent extends BaseIntentWrapper {

	public CardTypeIntent(Intent intent) {
		super(intent);
	}
	
	public void setCardType(int type){
		this.intent.putExtra("cardType", type);
	}
}
