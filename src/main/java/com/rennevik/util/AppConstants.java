/*
 * Shared integer constants and flags. Only the timeout carries a unit in its name; the others are
 * plain numbered identifiers.
 */
package com.rennevik.util;

public class AppConstants
{
    public static final int BUILD_ID = 2018102517;
	public static final boolean DEBUG_ENABLED = false;
    public static final int TYPE_33 = 33;

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;

    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;

    public static final int TYPE_34 = 34;
    public static final int TYPE_35 = 35;

    /**
     * Ten seconds, in milliseconds.
     */
    public static final long TIMEOUT_MS = 10000L;

    public static final int VERSION_CODE =2;
}
