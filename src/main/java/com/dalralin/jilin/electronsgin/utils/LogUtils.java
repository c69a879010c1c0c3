/*
 * Sends verbose messages to Log.v under one fixed tag.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {
    private static final String TAG = "electronsgin";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
