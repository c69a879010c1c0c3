/*
 * Base printing contract: send raw bytes with an alignment, and register a StatusListener.
 */
package com.renletro.callback;

// 打印监听
public interface PrintListener {
    
    void printBytes(byte[] bytes, Alignment align);

    void setListener(StatusListener l);

}
