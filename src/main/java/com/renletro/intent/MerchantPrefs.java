/*
 * Reads the merchant name from SharedPreferences, returning an empty string when "MerchantName" is
 * not stored.
 */
package com.renletro.intent;

import android.content.SharedPreferences;

public class MerchantPrefs {

	private SharedPreferences prefs;
	
	
	public String getMerchantName(){
		return prefs.getString("MerchantName", "");
	}
}
