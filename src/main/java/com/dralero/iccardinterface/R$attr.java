/*
 * Empty holder class for Android attribute resource ids; it declares no fields.
 */
package com.dralero.iccardinterface;

public final class R$attr {
}
