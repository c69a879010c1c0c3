/*
 * Stores a reverse flag and a trade-way button flag in SharedPreferences. It reads the button flag
 * back, with false when it is not stored.
 */
package com.renletro.intent;

import android.content.SharedPreferences;

public class ReversePrefs {
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;

	public void setReverseFlag(String flag){
		editor.putString("ReverseFlag", flag);
		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();
	}
	
	public void setTradeWayBtn(boolean enabled){
		editor.putBoolean("tradeWayBtn", enabled);
		editor.commit();
	}
	
	public boolean isTradeWayBtn(){
		return prefs.getBoolean("tradeWayBtn", false);
	}
}
