/*
 * Loads a native reader library when the class initializes, logging instead of throwing if the
 * load fails, and exposes its static native card and reader calls.
 */
package com.cmcc.nativepackage;

import android.util.Log;

public class SimCard {
	static
	{
		try {
			System.loadLibrary("OPSLibReader");
		} catch (Throwable e) {
			Log.e("SimCard", "not load OPSLibReader");
		}
	}
	public static native int init(Object ctx);
	public static native int ConfigReader(int para1,char[] para2,char[] para3);
	public static native int GetCardSN(char[] cardsn);
	public static native int GetCardInfo(char[] dnpin);
	public static native int WriteCard(char[] pin, char[] name);
}
