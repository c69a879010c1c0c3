/*
 * Holds only a card name, defaulting to USERCARD, and defines no operations.
 */
package com.renletro.card;

public class SimCard4428 implements Card {
	private String cardName = null;

	public SimCard4428() {
		this("USERCARD");
	}

	public SimCard4428(String cardName) {
		this.cardName = cardName;
	}
}
