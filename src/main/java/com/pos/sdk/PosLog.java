/*
 * Forwards debug and error messages unchanged to android.util.Log with the caller's tag.
 */
package com.pos.sdk;

import android.util.Log;

public class PosLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
