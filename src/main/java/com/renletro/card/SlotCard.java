/*
 * Holds a card name, defaulting to USERCARD, and a slot index; the registry uses index 4 for
 * AT102.
 */
package com.renletro.card;

public class SlotCard implements Card {
	private String cardName = null;
	private int slotIndex = 0;

	public SlotCard(int slotIndex) {
		this(slotIndex, "USERCARD");
	}
	

	public SlotCard(int slotIndex, String cardName) {
		this.cardName = cardName;
		this.slotIndex = slotIndex;
	}

}
