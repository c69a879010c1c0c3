package com.dralero.mid.inf;

import com.dralero.dev.serial.SerialPortManager;

/**
 * 基于USB中转串口的通信操作接口，提供指定串口波特率, 格式 等协议
 */
public interface UsbSerialPortInf {
     /**
         * 初始化设备对象<p>
         * 参数  SerialPortManager.SerialReceiver , 为串口接收应用数据的回调</p><p>
         * 例程: open(serialPortReceiver)
         * @param SerialReceiver
         * @throws Exception
         */
    public void open(SerialPortManager.SerialReceiver SerialReceiver) throws Exception;

    /**
     * open 重载函数 参数波特率
     * @param baudRate
     * @param SerialReceiver
     * @throws Exception
     */
    public void open(int baudRate, SerialPortManager.SerialReceiver SerialReceiver) throws Exception;

    /**
     * 输入波特率，数据长度，校验位，停止位的重载函数
     * @param baudRate
     * @param dataLen
     * @param parityIndex
     * @param parityBit
     * @param stopIndex
     * @throws Exception
     */
    public void open(int baudRate, byte dataLen, byte parityIndex, byte parityBit, byte stopIndex, SerialPortManager.SerialReceiver SerialReceiver) throws Exception ;


    /**
     * 发送数据
     * @param inData 输入参数，待发送的数据
     * @throws Exception
     */
    public void send(byte[] inData) throws Exception;

    /**
     * 释放内部的一些资源
     * @throws Exception
     */
    public void close() throws Exception;

}
