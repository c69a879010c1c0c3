/*
 * Status callback taking an integer code and a message, registered through
 * PrintListener.setListener.
 */
package com.renletro.callback;

// 状态监听
public interface StatusListener {
    void onStatus(int code, String message);
}
