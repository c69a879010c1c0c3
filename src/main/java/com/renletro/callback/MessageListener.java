/*
 * Callback that delivers a single text message string to its implementer.
 */
package com.renletro.callback;

// 消息监听
public interface MessageListener {
    void onMessage(String message);
}
