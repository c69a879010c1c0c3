/*
 * Declares opening, closing and querying, as an int, a PIN pad keyboard.
 */
package com.dralero.mid.inf;

public interface PINPadGlobalNorKeyUtilInf {
    void openPinpadKeyboard() throws Exception;
    void closePinpadKeyboard() throws Exception;
    int pinpadKeyboardState() throws Exception;

}
