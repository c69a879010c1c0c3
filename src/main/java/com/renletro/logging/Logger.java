package com.renletro.logging;

import android.util.Log;

/**
 * Logging of the device SDK: each line is tagged with the simple name of the class that writes it.
 */
public class Logger {

	public static void debug(Class<?> cls, String msg) {
		Log.d(cls.getSimpleName(), msg);
	}

	public static void info(Class<?> cls, String msg) {
		Log.i(cls.getSimpleName(), msg);
	}

	public static void log(Class<?> cls, String msg) {
		Log.i(cls.getSimpleName(), msg);
	}

	public static void error(Class<?> cls, String msg) {
		Log.e(cls.getSimpleName(), msg);
	}

	public static void error(Class<?> cls, Throwable e) {
		Log.e(cls.getSimpleName(), e.getMessage(), e);
	}
}
