/*
 * Declares opening a PIN pad keyboard with an Android Context and a colour string, and closing it.
 */
package com.dralero.mid.inf;

import android.content.Context;

public interface PINPadNorKeyDevInf {
    void openPinpadKeyboard(Context context, String blueColor) throws Exception;
    void closePinpadKeyboard() throws Exception;
}
