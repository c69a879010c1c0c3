/*
 * Decodes each received byte range through process, then learns the transfer's outcome through
 * onFinished.
 */
package com.renletro.codec3;

public interface DataProcessor {
    /**
     * 处理传输而来的字节数组，进行解码并返回所得数据
     */
    byte[] process(byte[] source, int pos, int len) throws DecodeException;

    /**
     * 传输结束后调用此方法。
     */
    void onFinished(boolean ok, ProcessListener consumedNumbers);
}
