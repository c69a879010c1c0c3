/*
 * Callback carrying raw bytes tagged with an integer key code and an extra string.
 */
package com.renletro.callback;

public interface RawDataListener {
    void onRawData(int keyCode, byte[] raw, String extra);
}
