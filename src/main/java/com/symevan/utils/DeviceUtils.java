package com.symevan.utils;

import android.os.Build;

/**
 * Facts about the phone the reader is plugged into.
 */
public class DeviceUtils {

    /**
     * The model name the phone reports, as given.
     */
    public static String getModel() {
        return Build.MODEL;
    }
}
