/*
 * Plain holder for a card operation's raw bytes, its numeric code and its success flag.
 */
package com.renletro.intent;

public class CardResult {
	public byte[] data;
	public int code;
	public boolean success;
}
