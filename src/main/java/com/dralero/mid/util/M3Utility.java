/*
 * Takes the card number from magnetic track bytes and masks it for display.
 */
package com.dralero.mid.util;

public class M3Utility
{
	//二磁道最长37个字符，更长的是三磁道，前2位是格式码
	private static final int MAX_SECOND_TRACK_LENGTH = 37;

	/**
	 * 从磁道数据取卡号("="之前)
	 */
	public static String getCardNo(byte[] trackData)
	{
		String track = new String(trackData);
		String cardNo = track.split("=")[0];
		if (track.length() > MAX_SECOND_TRACK_LENGTH)
			cardNo = cardNo.substring(2);
		return cardNo;
	}

	/**
	 * 卡号只显示前6位和后4位，中间用*代替
	 */
	public static String enctryCardNo(String cardNo)
	{
		// For example, 6222021234567890 keeps 622202 and 7890 with six stars between them.
		StringBuffer sb = new StringBuffer(cardNo.substring(0, 6));
		for (int i = 6; i < cardNo.length() - 4; i++)
			sb.append('*');
		return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
	}
}
