/*
 * A Card whose transmit calls go out under transact code 529, with its name as the key.
 */
package com.renletro.card;

public class ApduCard extends TransmitCommand implements Card {

	private String cardName;

	public ApduCard(String cardName) {
		super(518, 529, cardName);
		this.cardName = cardName;
	}
}
