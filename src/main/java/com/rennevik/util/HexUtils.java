package com.rennevik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class HexUtils
{
	private static final boolean DEBUG      = false;

	private static final char[] LOWER_HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
			'a', 'b', 'c', 'd', 'e', 'f' };
	private static final char[] UPPER_HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
			'A', 'B', 'C', 'D', 'E', 'F' };

	// 日志输出在此版本中已关闭
	public static void logInfo(String tag, String msg)
	{
	}

	// 日志输出在此版本中已关闭
	public static void logDebug(String tag, String msg)
	{
	}

	/**
	 * Reads the four bytes at offset_buff as a little-endian int, so 01 00 00 00 gives 1. Requires
	 * offset_buff + 3 < buff.length.
	 */
	public static int readIntLittleEndian(byte buff[], int offset_buff)
	{
		int result = 0;
		for (int count = 0; count < 4; count++)
		{
			// Adding 256 maps a negative byte into 0..255 so the OR does not sign-extend; for
			// example, -1 becomes 255.
			int tmp = buff[4 + offset_buff - count - 1] < 0 ? 256 + buff[4 + offset_buff - count - 1] : buff[4 + offset_buff - count - 1];
			result = (result << 8) | tmp;
		}
		return result;
	}

	/**
	 * 返回小写16进制字符数组
	 *
	 * @param bts
	 * @return
	 */
	public static char[] encodeHex(byte[] bts)
	{
		return HexUtils.toHexChars(bts, true);
	}

	/**
	 * Converts an array of bytes into an array of characters representing the
	 * hexadecimal values of each byte in order. The returned array will be
	 * double the length of the passed array, as it takes two characters to
	 * represent any given byte.
	 *
	 * @param data
	 *            a byte[] to convert to Hex characters.
	 * @param toLowerCase
	 *            <code>true</code> converts to lowercase, <code>false</code> to
	 *            uppercase.
	 * @return A char[] containing hexadecimal characters in the selected case.
	 */
	public static char[] toHexChars(byte[] data, boolean toLowerCase)
	{
		return encodeWithDigits(data, (toLowerCase ? LOWER_HEX_DIGITS : UPPER_HEX_DIGITS));
	}

	/**
	 * Converts an array of bytes into an array of characters representing the
	 * hexadecimal values of each byte in order. The returned array will be
	 * double the length of the passed array, as it takes two characters to
	 * represent any given byte.
	 *
	 * @param data
	 *            a byte[] to convert to Hex characters
	 * @param toDigits
	 *            the output alphabet
	 * @return A char[] containing the appropriate characters from the
	 *         alphabet. For best results, this should be either upper- or
	 *         lower-case hex.
	 */
	protected static char[] encodeWithDigits(byte[] data, final char[] toDigits)
	{
		final int l = data.length;
		// Two chars per byte, so the length doubles. An empty array gives an empty result.
		final char[] out = new char[l << 1];
		for (int i = 0, j = 0; i < l; i++)
		{
			// Masking and then an unsigned shift give the high nibble 0..15. With the lower table,
			// byte 0xAB gives 'a' then 'b'.
			out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
			out[j++] = toDigits[0x0F & data[i]];
		}
		return out;
	}

	/**
	 * Converts hex String to byte array
	 */
	public static byte[] hexStringToBytes(String hexString)
	{
		// An odd trailing character is ignored, so "abc" gives the single byte 0xAB. A non-hex
		// digit makes Byte.decode throw NumberFormatException.
		int len = hexString.length();
		byte data[] = new byte[len / 2];
		for (int i = 0; i < data.length; i++)
		{
			data[i] = hexPairToByte(hexString.substring(i * 2, (i * 2) + 1), hexString.substring((i * 2) + 1, (i * 2) + 2));
		}
		return data;
	}

	private static byte hexPairToByte(String high, String low)
	{
		// The shift happens in int and is cast back, so "F","F" gives (byte) 0xFF, which is -1.
		return (byte) ((byte) (Byte.decode("0x" + high).byteValue() << 4) | (Byte.decode("0x" + low).byteValue()));
	}

	/**
	 * Uppercase hex prefixed with the byte count in brackets: {0x0A, 0xFF} gives "[2]0AFF". Null
	 * gives "".
	 */
	public static String toHexStringWithLength(byte[] b)
	{
		if (b == null)
		{
			return "";
		}
		String s = "";
		for (int n = 0; n < b.length; n++)
		{
			String stmp = Integer.toHexString(b[n] & 0xFF);
			if (stmp.length() == 1)
			{
				s += "0";
			}
			s += stmp;
		}
		s="["+String.valueOf(s.length()/2)+"]"+s;
		return s.toUpperCase();
	}

	/**
	 * Lowercase, with a space after every byte including the last: "0a ff ". Requires off + len <=
	 * b.length.
	 */
	public static String toHexString(byte[] b, int off, int len)
	{
		String s = "";
		for (int n = off; n < off + len; n++)
		{
			String stmp = Integer.toHexString(b[n] & 0xFF);
			if (stmp.length() == 1)
			{
				s += "0";
			}
			s += stmp + " ";
		}
		return s;
	}

	public static Bitmap toBitmap(byte[] buffer)
	{
		Bitmap bm = null;
		// Null or empty input returns null without calling the decoder.
		if (buffer != null && buffer.length != 0)
			bm = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
		return bm;
	}
}
