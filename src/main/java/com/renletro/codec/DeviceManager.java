/*
 * Wraps the POS SDK's default security, card and accessory managers, fetched once in the
 * constructor, and passes card removal and card-manager close calls through, returning the SDK's
 * integer result unchanged.
 */
package com.renletro.codec;

import android.os.Bundle;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.security.PosSecurityManager;

public class DeviceManager {
	
	private PosSecurityManager securityManager; 
	
	private PosCardManager cardManager;
	
	private PosAccessoryManager accessoryManager;
	
	public DeviceManager(){
		securityManager = PosSecurityManager.getDefault();
		cardManager = PosCardManager.getDefault();
		accessoryManager = PosAccessoryManager.getDefault();
	}
	
	/**
	 * Returns whatever the card manager's removeCard reports, without interpreting it.
	 */
	public int removeCard() {
		
		int res = 0;
		Bundle removeCardReq = new Bundle();
		removeCardReq.putInt("picccard-mode", 82);
		res = cardManager.removeCard(removeCardReq);
		return res;
	}
	
	public int closeCardManager() {
		int res = 0;
		res = cardManager.close();
		return res;
	}
}
