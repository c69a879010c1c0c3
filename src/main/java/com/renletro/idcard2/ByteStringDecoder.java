/*
 * Builds text from a byte array by reading each two-byte pair as one character, then trimming
 * whitespace.
 */
package com.renletro.idcard2;

import com.renletro.util.ByteUtils;

public class ByteStringDecoder {

	public static String decodeUtf16Text(byte[] b) {
		StringBuilder tmp = new StringBuilder("");
		int len = b.length;
		for (int i = 0; i < len; i = i + 2) {
			tmp.append((char) ByteUtils.toInt(false, i, 2, b));
		}
		return tmp.toString().trim();
	}

}
