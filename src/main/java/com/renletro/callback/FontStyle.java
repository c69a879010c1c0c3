/*
 * Text style choices passed as the fontStyle argument of PrintService.printText.
 */
package com.renletro.callback;

// 字体样式
public enum FontStyle {
    NORMAL, BOLD, ITALIC
}
