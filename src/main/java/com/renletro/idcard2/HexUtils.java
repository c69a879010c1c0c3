/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte with no
 * separators; the two public methods are independent and keep no state.
 */
package com.renletro.idcard2;

import android.annotation.SuppressLint;

public class HexUtils {
    @SuppressLint("DefaultLocale")
    public static String bytesToHex(byte[] data, int size) {
        String hexEncode = "";
        String line = "";
        for (int i = 0; i < size; i++) {
            String hexByte = Integer.toHexString(data[i] & 0xFF);
            if (hexByte.length() == 1) {
                hexByte = "0" + hexByte;
            }
            // the text is collected in chunks of 16 bytes
            if ((i % 16 == 0) && (!line.equals(""))) {
                hexEncode = hexEncode + line;
                line = "";
            }
            line = line + hexByte.toUpperCase();
        }
        if (!line.equals("")) {
            hexEncode = hexEncode + line;
        }
        return hexEncode;
    }

    @SuppressLint("DefaultLocale")
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        // Input is upper-cased first because the digit lookup string holds only uppercase letters;
        // pairs are read from the start and len is half the length rounded down, so "0aff" yields
        // {0x0A, 0xFF}.
        hex = hex.toUpperCase();
        int len = hex.length() / 2;
        char[] arHex = hex.toCharArray();
        byte[] arRet = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            arRet[i] = (byte) (hexDigit(arHex[pos]) << 4 | hexDigit(arHex[pos + 1]));
        }
        return arRet;
    }

    private static byte hexDigit(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
