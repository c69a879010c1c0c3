package com.renletro.codec3;

/**
 * 编码解码引发的异常
 */

public class CodecException extends Exception{

}
