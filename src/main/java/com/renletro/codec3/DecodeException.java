package com.renletro.codec3;

/**
 * 输出数据解码引发的异常
 */
public class DecodeException extends CodecException {
}
