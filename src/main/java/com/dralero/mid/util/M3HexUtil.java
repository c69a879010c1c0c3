/*
 * Static helpers that convert between byte arrays and hex, binary and text strings, and between
 * integers and bytes. shortToBytes and bytes2short put the low byte first, while their High
 * variants put the high byte first. int2bytes and bytes2int are big-endian, and toByteArray is
 * little-endian.
 */
package com.dralero.mid.util;

public class M3HexUtil
{
	//bcd转ascii
	public static String bcd2str(byte[] bcds)
	{
		// Each byte yields its high nibble, then its low nibble, as a hex digit, and the result is
		// uppercased: {0x12, (byte)0xAB} gives "12AB".
		if (bcds == null)
			return null;
		char[] ascs = "0123456789abcdef".toCharArray();
		byte[] nibble = new byte[bcds.length * 2];
		for (int i = 0; i < bcds.length; i++)
		{
			nibble[i * 2] = (byte) ((bcds[i] >> 4) & 0x0F);
			nibble[i * 2 + 1] = (byte) (bcds[i] & 0x0F);
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nibble.length; i++)
		{
			sb.append(ascs[nibble[i]]);
		}
		return sb.toString().toUpperCase();
	}

	//以0x00结尾的ascii字节转字符串
	public static String charBytesToString(byte[] chars)
	{
		if (chars == null)
			return null;
		// Stops at the first zero byte or at the array end, and decodes with the platform default
		// charset.
		int len = 0;
		while (len < chars.length && chars[len] != 0)
			len++;
		return new String(chars, 0, len);
	}

	/**
	 * Reads b[0..3] with b[0] as the most significant byte, so {0,0,1,2} gives 258; the array
	 * needs at least four bytes.
	 */
	public static int bytes2int(byte[] b)
	{
		int mask = 0xff;
		int temp = 0;
		int res = 0;
		for (int i = 0; i < 4; i++)
		{
			res <<= 8;
			temp = b[i] & mask;
			res |= temp;
		}
		return res;
	}
	
	/**
	 * b[0] is the low byte: {0x02,0x01} gives 0x0102.
	 */
	public static short bytes2short(byte[] b)
	{
		short mask = 0xff;
		short temp = 0;
		short res = 0;
		temp = (short) (b[0] & mask);
		res = temp;
		temp = (short) ((b[1] & mask) <<8);
		res |= temp;
		return res;
	}
	
	/**
	 * b[0] is the high byte: {0x01,0x02} gives 0x0102.
	 */
	public static short bytes2shortHigh(byte[] b)
	{
		short mask = 0xff;
		short temp = 0;
		short res = 0;
		temp = (short) ((b[0] & mask) <<8);
		res = temp;
		temp= (short) (b[1] & mask);
		res |= temp;
		return res;
	}

	/*
	 * 格式化输出HEX
	 */
	public static String formatHex(byte[] hex, int len)
	{
		// Writes the first len bytes as two uppercase hex digits plus a space, with a newline
		// after every eighth byte; len must not exceed the array length.
		String res = new String();

		for (int i = 0; i < len; i++) {
			res += String.format("%02X ", hex[i]);
			if (((i + 1) % 8) == 0)
				res += '\n';
		}
		return res;
	}

	/*
	 * 字节转换为二进制字符串
	 */
	public static String getBinaryStrFromByte(byte b)
	{
		// Finds each bit by checking whether shifting it out and back changes the value,
		// prepending as it goes: 5 gives "00000101" and -1 gives "11111111".
		String result ="";
		byte a = b;
		byte tmp;
		for (int i = 0; i < 8; i++) {
			tmp = (byte) ((byte) (a >> 1) << 1);
			result = (tmp) == a ? "0" + result : "1" + result;
			a = (byte) (tmp >> 1);
		}
		return result;
	}
	
	public static String getBinaryStrFromByte2(byte b)
	{
		String result ="";
		byte a = b;
		for (int i = 0; i < 8; i++) {
			result = (a & 1) + result;
			a = (byte)(a >> 1);
		}
		return result;
	}
	
	public static String getBinaryStrFromByte3(byte b)
	{
		String result ="";
		byte a = b;
		for (int i = 0; i < 8; i++) {
			result = (a & 1) + result;
			a = (byte)((a & 0xFF) / 2);
		}
		return result;
	}
	
	
	
	/***
	 * 将字节数组转换为二进制字符串
	 */
	public static String getBinaryStrFromByteArr(byte[] arr)
	{
		String result = "";
		for(byte b : arr)
		{
			result += getBinaryStrFromByte(b);
		}
		return result;
	}

	/***
	 * @param hex
	 * @return 功能描述:HEX格式字符串类型转成字节数组
	 */
	public static byte[] hexStringToByte(String hex) {

		// Reads characters in pairs, so an odd trailing one is ignored: "1a2B" gives {0x1A,0x2B}.
		hex = hex.toUpperCase();
		int len = (hex.length() / 2);
		byte[] result = new byte[len];
		char[] achar = hex.toCharArray();
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
		}
		return result;
	}

	/**
	 * Most significant byte first: 258 gives {0,0,1,2}.
	 */
	public static byte[] int2bytes(int iSource) {
		// 整形转换成byte[] 状态为高位在前，低位在后
		byte byteNum[] = new byte[4];
		for (int ix = 0; ix < 4; ++ix) {
			int offset = 24 - (ix * 8);
			byteNum[ix] = (byte) (iSource >>> offset);
		}
		return byteNum;
	}

	/**
	 * 字节高低位转变 
	 * @param bytes
	 * @return
	 */
	public static byte[] overTurnBytes(byte[] bytes) {
		// Returns a reversed copy; null and one-byte arrays come back as the same reference.
		if (bytes == null || bytes.length == 1)
			return bytes;

		byte[] bytTmp = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			bytTmp[i] = bytes[bytes.length - i - 1];
		}

		return bytTmp;
	}

	/**
	 * offset works out to i*8, so the low byte comes first: 0x0102 gives {0x02,0x01}.
	 */
	public static byte[] shortToBytes(short s)
	{
		int length = 2;
		byte[] sbuf = new byte[length];
		for (int i = 0; i < length; i++) {
			int offset = (sbuf.length - 2+ i) * 8;
			sbuf[i] = (byte) ((s >>> offset) & 0xFF);
		}
		return sbuf;
	}

	public static byte[] shortToBytesHigh(short s)
	{
		int length = 2;
		byte[] sbuf = new byte[length];
		int offset = 8;
		sbuf[0] = (byte) ((s >>> offset) & 0xFF);
		sbuf[1]= (byte) ((s>>>0) & 0xFF);
		
		return sbuf;
	}
	
	/**
	 * 字符转为HEX
	 * @param s
	 * @return
	 */
	public static byte[] strToHex(String s) {
		// Odd length returns null; each pair is parsed in base 16, so a non-hex pair throws
		// NumberFormatException.
		int nData;
		int iLen = s.length();

		if ((iLen % 2) != 0)
			return null;

		nData = iLen / 2;
		byte[] sbuf = new byte[nData];
		for (int i = 0; i < iLen; i += 2) {
			String str = String.format("%c%c", s.getBytes()[i],
					s.getBytes()[i + 1]);
			nData = Integer.parseInt(str, 16);
			sbuf[i / 2] = (byte) nData;
		}
		return sbuf;
	}

	/**
	 * Returns the digit's index in the uppercase table, so callers must uppercase the input first.
	 */
	private static byte toByte(char c) {
		byte b = (byte) "0123456789ABCDEF".indexOf(c);

		return b;
	}
	
	/**
	 * 整型转字节
	 * @param a
	 * @param iLen
	 * @return
	 */
	public static byte[] toByteArray(int a, int iLen) {
		// Writes at most four bytes, low byte first, and leaves the rest zero: (258, 6) gives
		// {2,1,0,0,0,0}.
		int length = iLen;
		byte[] sbuf = new byte[length];
		for (int i = 0; i < 4 && i < length; i++)
		{
			sbuf[i] = (byte) ((a >> (i * 8)) & 0xFF);
		}
		return sbuf;
	}
	
	 /**         
     * 对两个字节数组按位异或         
     * @param bytes0         
     * @param bytes1         
     * @return bytes0和bytes1按位异或的结果         
     */          
    public static byte[] xor(byte[] bytes0, byte[] bytes1 ) {             
        // Unequal lengths throw; otherwise byte i is bytes0[i] ^ bytes1[i], for example 0x0F ^
        // 0xFF = 0xF0.
        if ( bytes0.length != bytes1.length ) {                 
        	throw new IllegalArgumentException( "参数错误，长度不一致" );             
        }                     
        byte[] bytes = new byte[ bytes0.length ];         
        for ( int i = 0; i < bytes0.length; i++ ) { 
             bytes[i] = (byte) (bytes0[i] ^ bytes1[i]);
        }                     
        return bytes;     
    }       
}
