/*
 * Horizontal alignment choices passed with raw bytes to PrintListener.printBytes.
 */
package com.renletro.callback;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT,
}
