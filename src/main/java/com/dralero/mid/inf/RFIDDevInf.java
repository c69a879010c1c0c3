/*
 * Declares a contactless reader: open it, read card type and status, reset, exchange command bytes
 * and halt, plus LED, buzzer and ID card control. MifareDevInf extends it, so every Mifare
 * implementation must provide these methods as well.
 */
package com.dralero.mid.inf;

public abstract interface RFIDDevInf {
    public abstract int readCardType()
            throws Exception;

    public abstract void open()
            throws Exception;

    public abstract void close()
            throws Exception;

    public abstract byte status()
            throws Exception;

    public abstract byte[] send(byte[] command)
            throws Exception;

    public abstract byte[] reset()
            throws Exception;

    public abstract byte[] halt()
            throws Exception;

    public abstract byte[] getATQA()
            throws Exception;

    /**
     * Takes a byte colour and short timings, while setLedNew takes ints and adds a flash count.
     */
    public abstract void setLed(byte color, short msec, short flash)
            throws Exception;

    public abstract void pwmbeep(byte[] pwmbuff)
            throws Exception;

    /**
     * Parameters and result are raw bytes whose layout the implementation defines.
     */
    public abstract byte[] operaIDCard(byte[] operaParam)
            throws Exception;

    public abstract void setLedNew(int color, int msec, int interval, int number)
            throws Exception;
}
