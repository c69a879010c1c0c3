/*
 * Converts between hexadecimal strings and byte arrays.
 */
package com.renletro.codec2;

public class HexCodec {
	private static byte toByte(char c) {
		byte b = (byte)"0123456789ABCDEF".indexOf(c);
		return b;
    }
 
    public static byte[] hexToBytes(String src) {
        if (src == null || src.equals("")) return null;
    	src = src.toUpperCase();
        int m = 0, n = 0;
        // An odd trailing character is dropped, e.g. "ABC" gives the single byte 0xAB; input is
        // upper-cased first so lower-case digits work.
        int l = src.length() / 2;
        byte[] ret = new byte[l];
        char[] cs = src.toCharArray();
        for (int i = 0; i < l; i++) {
            m = i * 2;
            n = m + 1;
            ret[i] = (byte) (toByte(cs[m]) << 4 | toByte(cs[n]));
        }
        return ret;
    }
    
    public static String bytesToHex(byte[] bytes, int divide, int offset, int length) {
    	StringBuilder sb = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        if (divide < 0) {
        	divide = 4;
        }
        for (int i = offset; i < offset + length; i++) {
        	if (i >= bytes.length) {
        	    break;
        	}
        	// A space goes before every divide-th byte after offset, negative divide means 4 and 0
        	// means no spaces; e.g. {0x01,0xAB,0xFF} with divide 2 gives "01AB FF". The loop stops
        	// at the array end, and null or empty input returns null.
        	if (divide > 0 && (i - offset) % divide == 0 && i > offset) {
    			sb.append(" ");
        	}
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv.toUpperCase());
        }
        return sb.toString();
    }
}
