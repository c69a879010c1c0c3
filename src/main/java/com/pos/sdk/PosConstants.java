/*
 * Holds one compile-time flag, DEBUG, fixed at false.
 */
package com.pos.sdk;

public class PosConstants {
    public static final boolean DEBUG = false;
}
