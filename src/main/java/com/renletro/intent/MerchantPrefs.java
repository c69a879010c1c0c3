/*
 * Reads the merchant name stored in the app's default shared preferences.
 */
package com.renletro.intent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MerchantPrefs {

	private SharedPreferences prefs;
	
	public MerchantPrefs(Context context){
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public String getMerchantName(){
		// Yields an empty string when no name has been stored yet.
		return prefs.getString("MerchantName", "");
	}
}
