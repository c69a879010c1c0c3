/*
 * Four size options, SMALL through EXTRALARGE, taken by PrintService.printText.
 */
package com.renletro.callback;

public enum FontSize2 {
    SMALL, MEDIUM, LARGE,
    EXTRALARGE
}
