package com.renletro.reader;

import android.os.Environment;
import android.util.Log;

/**
 * Progress and error lines of the reader SDK, and where its files go on the SD card.
 */
public class ConsoleLog {
	private static final String TAG = "ConsoleLog";

	public static void print(String msg) {
		Log.i(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	/** The SD card's root path, or null when no card is mounted. */
	public static String getSdCardPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
