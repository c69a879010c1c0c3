/*
 * Holds the Android resource id for the main activity layout.
 */
package com.dralero.iccardinterface;

public final class R$layout {
    public static final int activity_main=0x7f030000;
}
