/*
 * Holds only a card name, defaulting to USERCARD, and defines no operations.
 */
package com.renletro.card;

public class SimCard4442 implements Card {

	private String cardName = null;

	public SimCard4442() {
		this("USERCARD");
	}

	public SimCard4442(String cardName) {
		this.cardName = cardName;
	}
}
