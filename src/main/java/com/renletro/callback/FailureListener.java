/*
 * Callback reporting a failure as an integer key code plus a message.
 */
package com.renletro.callback;

public interface FailureListener {

    void onFailure(int keyCode, String msg);
}
