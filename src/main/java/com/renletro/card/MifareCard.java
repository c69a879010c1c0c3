/*
 * Holds a card name and the MasterClient singleton fetched at construction, and defines no
 * operations.
 */
package com.renletro.card;

import com.renletro.ipc.MasterClient;

public class MifareCard implements Card {

	private String cardName;
	private MasterClient bridge = MasterClient.getInstance();

	public MifareCard(String cardName) {
		this.cardName = cardName;
	}
}
