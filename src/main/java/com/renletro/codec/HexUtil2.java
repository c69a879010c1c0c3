/*
 * Static helpers that print byte ranges as uppercase hex, with or without a space after each byte,
 * parse a hex string back into bytes, and search an array for a byte value.
 */
package com.renletro.codec;

public class HexUtil2 {
	private static char hexDigitValue(char c) {
		if (c >= '0' && c <= '9') {
			return (char) (c - '0');
		}
		if (c >= 'A' && c <= 'F') {
			return (char) (c - 'A' + 10);
		}
		if (c >= 'a' && c <= 'f') {
			return (char) (c - 'a' + 10);
		}
		// Non-hex characters yield 0xFFFF rather than an error.
		return 0xFFFF;
	}

	static public String bytesToSpacedHex(byte[] rawData, int count) {
		int unsignedValue;
		String[] hex = new String[count];
		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < count; j++) {
			unsignedValue = rawData[j] & 0xFF;
			hex[j] = Integer.toHexString(unsignedValue);
			// Pads to two digits, so 0x0A prints as "0A "; a space also follows the last byte.
			while (hex[j].length() < 2)
				hex[j] = "0" + hex[j];
			sb.append(hex[j]);
			sb.append(" ");
		}
		return new String(sb).toUpperCase();
	}

	/**
	 * 字节数组指定区间转换为十六进制字符串
	 * 
	 * @param bytes 字节数组
	 * @param pos 起始位置
	 * @param len 字节数
	 * @return 大写十六进制字符串
	 */
	public static String bytesToHexDigits(byte[] bytes, int pos, int len) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			int byte_0 = bytes[i + pos] & 0xf0;
			sb.append(Integer.toHexString(byte_0 >> 4));
			int byte_1 = bytes[i + pos] & 0x0f;
			sb.append(Integer.toHexString(byte_1));
		}

		return sb.toString().toUpperCase();
	}

	public static boolean containsByte(byte[] bytes, byte e) {
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] == e) {
				return true;
			}
		}
		return false;
	}

	static public byte[] hexStringToBytes(String hex, int validDataLen) {
		// Odd digit counts return null; only the first validDataLen characters are read, so "0a1B"
		// with 4 gives 0x0A,0x1B.
		if ((validDataLen % 2) > 0)
			return null;
		byte[] data = new byte[validDataLen / 2];
		int j = 0;
		for (int i = 0; i < validDataLen; j++) {
			char high = hexDigitValue(hex.charAt(i));
			char low = hexDigitValue(hex.charAt(i + 1));
			data[j] = ((byte) (high * 16 + low));
			i += 2;
		}
		return data;
	}
}
