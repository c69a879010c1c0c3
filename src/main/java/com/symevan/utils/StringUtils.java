package com.symevan.utils;

/**
 * Hex text of reader commands.
 */
public class StringUtils {

    /** "0A1B" to {0x0A, 0x1B}; spaces are ignored. */
    public static byte[] convertHexToBytes(String hex) {
        hex = hex.replace(" ", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
