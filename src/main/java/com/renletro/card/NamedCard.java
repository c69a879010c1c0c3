/*
 * Holds only a card name, defaulting to USERCARD, and defines no operations.
 */
package com.renletro.card;

public class NamedCard implements Card {
	private String cardName = null;

	public NamedCard() {
		this("USERCARD");
	}
	public NamedCard(String cardName) {
		this.cardName = cardName;
	}
}
