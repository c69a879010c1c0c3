/*
 * Single-method callback interface that hands a raw byte array to its implementer.
 */
package com.renletro.callback;

// 数据接收器
public interface DataReceiver {
    void receive(byte[] data);
}
