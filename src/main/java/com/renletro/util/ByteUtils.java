package com.renletro.util;

/**
 * Integer fields of the reader's frames: unsigned, in big-endian or little-endian byte order.
 */
public class ByteUtils {

	/**
	 * Reads {@code len} bytes from {@code off} as an unsigned integer.
	 */
	public static int toInt(boolean bigEndian, int off, int len, byte[] data) {
		int value = 0;
		for (int i = 0; i < len; i++) {
			int b = data[bigEndian ? off + i : off + len - 1 - i] & 0xFF;
			value = (value << 8) | b;
		}
		return value;
	}

	/**
	 * The 4 bytes of {@code value}; callers take the first ones of the little-endian form for a shorter field.
	 */
	public static byte[] toBytes(int value, boolean bigEndian) {
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++) {
			bytes[bigEndian ? 3 - i : i] = (byte) (value >>> (8 * i));
		}
		return bytes;
	}
}
