/*
 * Forwards logging to HexUtils.logInfo and hex formatting to HexUtils.toHexChars with false;
 * toBytes uses the platform default charset.
 */
package com.rennevik.util;

/**
 * USB 与 NFC 读卡器共用的日志和十六进制转换
 */
public class Utils {

    public static void log(String tag, String msg) {
        HexUtils.logInfo(tag, msg);
    }

    public static String toHex(byte[] data) {
        return new String(HexUtils.toHexChars(data, false));
    }

    public static byte[] toBytes(String text) {
        return text.getBytes();
    }
}
