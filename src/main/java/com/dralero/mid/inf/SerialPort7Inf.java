/*
 * Declares a serial port: open it at a baud rate or with full frame settings, send, receive,
 * close, and set a timeout.
 */
package com.dralero.mid.inf;

public interface SerialPort7Inf {
    void send(byte[] data)throws Exception;

    byte[] receive()throws Exception;

    void open(int bauderate)throws Exception;

    /**
     * dataBits, parity, stopBits and flowControl are bytes, while the baud rate is an int.
     */
    void open(byte dataBits, int baudrate, byte parity, byte stopBits, byte flowControl)throws Exception;

    void close()throws Exception;

    void setTimeout(int m);
}
