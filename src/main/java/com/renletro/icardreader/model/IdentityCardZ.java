package com.renletro.icardreader.model;

/**
 * The text, photo and raw data read from a second-generation ID card.
 */
public class IdentityCardZ {
	public String name;
	public String sex;
	public String ethnicity;
	public String birth;
	public String address;
	public String cardNo;
	public String authority;
	/** Validity, "yyyyMMdd-yyyyMMdd" (the end may be a word such as 长期). */
	public String period;
	/** The photo as read from the card (WLT). */
	public byte[] avatar;
	public byte[] originalBytes;
	public String originalString;
}
