/*
 * Callback pair delivering either a text result or an error message string.
 */
package com.renletro.callback;

public interface TextListener {
    void onText(String text);
    void onTextError(String message);
}
