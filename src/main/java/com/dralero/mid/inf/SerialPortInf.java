/*
 * Declares a serial port like SerialPort7Inf, but its plain open takes no baud rate and a separate
 * setBaudrate that throws nothing supplies it.
 */
package com.dralero.mid.inf;

public interface SerialPortInf {
    void send(byte[] data) throws Exception;

    byte[] receive() throws Exception;

    void open() throws Exception;

    void open(byte dataBits, int baudrate, byte parity, byte stopBits, byte flowControl) throws Exception;

    void close() throws Exception;

    void setTimeout(int m);

    void setBaudrate(int baudrate);
}
