/*
 * Thin static wrappers over android.util.Log that log everything under the tag SRLog; the debug
 * variants print only while debugEnabled is true, and the WithTag variants format their text as
 * "l:<l> m:<m>".
 */
package com.renletro.reader;

import android.util.Log;

public class Logger {
	public static boolean debugEnabled = false;

	public static void logDebug(String msg) {
		if (debugEnabled)
			Log.d("SRLog", msg);
	}

	public static void logDebugWithTag(String l, String m) {
		if (debugEnabled)
			Log.d("SRLog", "l:" + l + " m:" + m);
	}

	public static void logError(String error) {
		Log.e("SRLog", error);
	}

	public static void logErrorWithTag(String l, String m) {
		Log.e("SRLog", "l:" + l + " m:" + m);
	}

	public static void logInfo(String aaa_info) {
		Log.i("SRLog", aaa_info);
	}

	public static void logInfoWithTag(String l, String m) {
		Log.i("SRLog", "l:" + l + " m:" + m);
	}
}
