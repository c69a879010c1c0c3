/*
 * Stores a reverse flag and a trade-way button switch in the app's default shared preferences, and
 * reads the switch back.
 */
package com.renletro.intent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ReversePrefs {
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;

	public ReversePrefs(Context context){
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A single editor is kept and reused by both setters, each of which commits synchronously.
		editor = prefs.edit();
	}

	public void setReverseFlag(String flag){
		editor.putString("ReverseFlag", flag);
		editor.commit();
	}
	
	public void setTradeWayBtn(boolean enabled){
		editor.putBoolean("tradeWayBtn", enabled);
		editor.commit();
	}
	
	public boolean isTradeWayBtn(){
		// Reports false until the switch has been set.
		return prefs.getBoolean("tradeWayBtn", false);
	}
}
