/*
 * Extends PrintListener with styled text printing and start; PrinterDevice.getPrinter returns it.
 */
package com.renletro.callback;

public interface PrintService extends PrintListener {

    // 打印文本
    void printText(String text, FontFamily fontFamily, FontSize2 fontSize, FontStyle fontStyle);

    void start();
}
