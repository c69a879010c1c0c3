/*
 * Holds the Android view and menu item ids that layout and menu code look up.
 */
package com.dralero.iccardinterface;

public final class R$id {
    public static final int action_settings=0x7f080001;
    public static final int tip_tv=0x7f080000;
}
