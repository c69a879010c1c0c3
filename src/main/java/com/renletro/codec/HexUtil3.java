/*
 * Formats byte arrays as uppercase hex text, two characters per byte with optional single-space
 * separators, and trims trailing F characters from hex strings.
 */
package com.renletro.codec;

public class HexUtil3 {
	public static final char[] hexDigits =
	{ '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', 'A', 'B', 'C', 'D', 'E', 'F' };
	private static final char[] cspaces =
	{ ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' '};

	public static char nibbleToChar(int nibble)
	{
		return hexDigits[nibble & 0xf];
	}
	
	public static String stripTrailingF(String hex)
	{
		int len;

		// Walks back over trailing F characters, so 12FFF becomes 12 and an all-F string becomes
		// empty.
		for (len = hex.length(); len > 0 && hex.charAt(len-1) == 'F'; len--)
			;
		return hex.substring(0, len);
	}

	public static String toHex(byte[] data)
	{
		if (data == null)
			return null;
		return toHexRange(data, 0, data.length,true);
	}

	public static String toHexRange(byte[] data, int start, int end, boolean space)
	{
		if (data == null)
			return null;
		if (data.length == 0)
			return "";

		StringBuffer sb = new StringBuffer();
		for (int i = start; ; i++)
		{
			// The first byte is appended before any bound check, so start must be a valid index;
			// end is exclusive.
			appendHexByte(sb, data[i]);
			if (i + 1 >= end)
				break;
			if(space)
			{
				sb.append(' ');
			}
			
		}
		return sb.toString();
	}

	public static String toHexSpaced(byte[] data , boolean space)
	{
		if (data == null)
			return null;
		return toHexRange(data, 0, data.length, space);
	}
	
	private static void appendHexByte(StringBuffer sb, byte b) {
		// The shift sign-extends negative bytes, but nibbleToChar masks to four bits, so 0x9F
		// still yields 9 and then F.
		sb.append(nibbleToChar(b >> 4));
		sb.append(nibbleToChar(b));
	}
}
