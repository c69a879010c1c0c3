package com.renletro.util;

/**
 * Card names and keys as the master control service reads them: the bytes of the string.
 */
public class DataEncoder {

	public static byte[] encode(String s) {
		return s.getBytes();
	}
}
