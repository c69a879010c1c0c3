/*
 * Declares a printer: open it, print raw bytes, barcodes or bitmaps in several forms, send raw
 * commands, and close it. The abstract modifiers are implied by the language for interface members
 * and change nothing. Barcode types are int constants that the five-argument printBarCode accepts
 * as its type parameter.
 */
package com.dralero.mid.inf;

import android.graphics.Bitmap;

public abstract interface PrinterDevInf {

    /**
     * Barcode type codes run consecutively from 65 to 73, with one constant for each supported
     * symbology.
     */
    public static final int BARCODE_TYPE_UPCA = 65;
    public static final int BARCODE_TYPE_UPCE = 66;
    public static final int BARCODE_TYPE_JAN13 = 67;
    public static final int BARCODE_TYPE_JAN8 = 68;
    public static final int BARCODE_TYPE_CODE39 = 69;
    public static final int BARCODE_TYPE_ITF = 70;
    public static final int BARCODE_TYPE_CODEBAR = 71;
    public static final int BARCODE_TYPE_CODE93 = 72;
    public static final int BARCODE_TYPE_CODE128 = 73;

    public abstract void print(byte[] data)
            throws Exception;

    /**
     * Takes a prepared barcode command as bytes, while the overload below builds one from size,
     * type, alignment and text.
     */
    public abstract void printBarCode(byte[] barcode)
            throws Exception;

    public abstract void printBarCode(int height, int width, int type, int alignment, String strBarcode)
            throws Exception;

    /**
     * Three printBMP overloads add a mode, or a position and alignment, to the plain bitmap print.
     */
    public abstract void printBMP(Bitmap bitmap)
            throws Exception;

    public abstract void printBMP(Bitmap bitmap, int mode)
            throws Exception;

    public abstract void printBMP(int x, int y, int alignment, Bitmap bitmap)
            throws Exception;

    public abstract void printBMPFast(Bitmap bitmap, int mode)
            throws Exception;

    /**
     * Takes the timeout as bytes, not an int, ahead of the data.
     */
    public abstract void print(byte[] timeout, byte[] data)
            throws Exception;

    public abstract void printLargeBMP(Bitmap b, boolean flag)
            throws Exception;

    public abstract void open()
            throws Exception;

    public abstract void close()
            throws Exception;

    /**
     * Returns void, so it reports nothing through its return value.
     */
    public abstract void getPrintState()
            throws Exception;

    public abstract void printExtend(byte[] cut)
            throws Exception;

    public abstract void printExtend(byte[] cut, byte[] frontData)
            throws Exception;

    public abstract void sendCmd(byte[] cmd)
            throws Exception;

    /**
     * Unlike the other interfaces' timeout setters, this one declares Exception.
     */
    public abstract void setWaitingTimeout(int timeout)
            throws Exception;

}
