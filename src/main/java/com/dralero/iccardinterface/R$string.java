/*
 * Holds the Android resource ids for the app name and UI text strings.
 */
package com.dralero.iccardinterface;

public final class R$string {
    public static final int action_settings=0x7f050002;
    public static final int app_name=0x7f050000;
    public static final int hello_world=0x7f050001;
}
