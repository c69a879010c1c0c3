/*
 * Holds only a card name and a model number; the registry maps AT24C01 through AT24C64 to models 0
 * through 6.
 */
package com.renletro.card;

public class EepromCard implements Card {
	private String cardName = null;
	private int model = 0;
	
	public EepromCard(int model){
		this(model,"USERCARD");
	}
	public EepromCard(int model, String cardName){
		this.cardName = cardName;
		this.model = model;
	}
	
}
