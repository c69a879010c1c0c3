/*
 * Supplies a string on demand; PrinterDevice.getTextProvider hands out an instance.
 */
package com.renletro.callback;

public interface TextProvider {

    String getText();

}
