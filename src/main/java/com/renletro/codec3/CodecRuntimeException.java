/*
 * Unchecked exception for encoding or decoding failures, optionally carrying a message.
 */
package com.renletro.codec3;

/**
 * 运行时编码／解码异常
 */
public class CodecRuntimeException extends RuntimeException {
    public CodecRuntimeException() {
        super();
    }

    public CodecRuntimeException(String msg) {
        super(msg);
    }
}
