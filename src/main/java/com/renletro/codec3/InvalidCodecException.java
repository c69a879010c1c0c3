/*
 * Unchecked codec exception extending CodecRuntimeException, with or without a message.
 */
package com.renletro.codec3;

public class InvalidCodecException  extends CodecRuntimeException {

    public InvalidCodecException() {
        super();
    }

    public InvalidCodecException(String msg) {
        super(msg);
    }
}
