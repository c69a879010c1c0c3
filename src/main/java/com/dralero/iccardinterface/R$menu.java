/*
 * Holds the Android resource id for the main options menu.
 */
package com.dralero.iccardinterface;

public final class R$menu {
    public static final int main=0x7f070000;
}
