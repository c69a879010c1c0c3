package com.renletro.codec;

// State the device services share for the app's lifetime
public class AppHolder {
	private static final AppHolder instance = new AppHolder();

	public String spVersion;
	public int workingCount = 0;

	public static AppHolder getInstance() {
		return instance;
	}
}
