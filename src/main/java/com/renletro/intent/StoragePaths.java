/*
 * Builds storage paths once, when the class loads, from the external storage directory, with each
 * directory path ending in a slash. It also declares single-bit flag constants.
 */
package com.renletro.intent;

import android.os.Environment;

/**
 * 存储路径相关类
 *
 */
public class StoragePaths {
	/**
	 * 签名路径
	 */
	public static final String SIGN_PATH = Environment.getExternalStorageDirectory().getPath() + "/com.android.cuppos_aidl/sign/sign/";
	/**
	 * SD根目录
	 */
	public static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getPath() + "/";	
	/**
	 * 存放字体的目录
	 */
	public static final String FONTS_PATH = SDCARD_ROOT + "fonts/";
	/**
	 * Starts empty. It is a mutable static, so every user of the class shares one value.
	 */
	public static String currentPath = "";
	public static int FLAG_NONE = 0;
	
	/**
	 * Each FLAG_n is the single bit 1 shifted left, so flags combine with OR and are tested with
	 * AND. For example, FLAG_1 | FLAG_4 is 5, and 5 & FLAG_2 is 0.
	 */
	public static int FLAG_1 = 1 << 0;
	public static int FLAG_2 = 1 << 1;
	public static int FLAG_4 = 1 << 2;
	public static int FLAG_8 = 1 << 3;
	public static int FLAG_16 = 1 << 4;
	public static int FLAG_32 = 1 << 5;
	public static int FLAG_64 = 1 << 6;
	
}
