/*
 * Singleton that maps a card name and type to a shared Card object. For the default name USERCARD,
 * lookups use a cache keyed by the bare type and can fall back to a table of defaults. Other names
 * use a name/type key. On a miss, a card is built from the type and cached, so later calls get the
 * same object. getCard is synchronized because it writes to the cache.
 */
package com.renletro.registry;

import com.renletro.card.ApduCard;
import com.renletro.card.Card;
import com.renletro.card.CpuCard;
import com.renletro.card.EepromCard;
import com.renletro.card.MifareCard;
import com.renletro.card.NamedCard;
import com.renletro.card.SimCard4428;
import com.renletro.card.SimCard4442;
import com.renletro.card.SlotCard;

import java.util.HashMap;

public class CardRegistry {

	private HashMap cards = null;
	private HashMap defaultCards = null;
	/**
	 * Created eagerly when the class loads, so both tables are filled before getInstance can
	 * return.
	 */
	private static CardRegistry instance = new CardRegistry();

	protected CardRegistry() {
		cards = new HashMap();
		defaultCards = new HashMap();
		registerCards();
		registerDefaultCards();
	}

	public static CardRegistry getInstance() {
		return instance;
	}

	/**
	 * USERCARD entries keyed by bare type. getCard checks these before the defaults table, so this
	 * CPU entry (a CpuCard) wins over the default CPU ApduCard.
	 */
	private void registerCards() {
		cards.put("CPU", new CpuCard());
		cards.put("AT102", new SlotCard(0x04));
		cards.put("SIM4442", new SimCard4442());
		cards.put("SIM4428", new SimCard4428());
		cards.put("AT24C01", new EepromCard(0));
		cards.put("AT24C02", new EepromCard(1));
		cards.put("AT24C04", new EepromCard(2));
		cards.put("AT24C08", new EepromCard(3));
		cards.put("AT24C16", new EepromCard(4));
		cards.put("AT24C32", new EepromCard(5));
		cards.put("AT24C64", new EepromCard(6));
		cards.put("AT1608", new NamedCard());
		cards.put("AT153", new NamedCard());
	}

	/**
	 * Consulted only for USERCARD after a miss in cards. PRO, S50 and S70 are reachable only this
	 * way, because the build chain below has no case for them.
	 */
	private void registerDefaultCards() {
		defaultCards.put("CPU", new ApduCard("USERCARD"));
		defaultCards.put("PRO", new ApduCard("USERCARD"));
		defaultCards.put("S50", new MifareCard("USERCARD"));
		defaultCards.put("S70", new MifareCard("USERCARD"));
	}

	public synchronized Card getCard(String cardName, String cardType) {

		// A null cardName throws NullPointerException here. Example: (USERCARD, AT102) gives key
		// AT102; (READER, AT102) gives key READER/AT102, which misses and falls through to build
		// SlotCard(4, READER).
		String key = cardName.equals("USERCARD") ? cardType
				: (new StringBuilder(String.valueOf(cardName))).append("/")
						.append(cardType).toString();
		Card result = (Card) cards.get(key);
		// The defaults fallback applies only to USERCARD, so a custom name with type PRO finds
		// nothing here.
		if (result == null && cardName.equals("USERCARD")) {
			result = (Card) defaultCards.get(cardType);
		}
		if (result != null) {
			return result;
		}
		// A type not listed below leaves result null; that null is stored and returned, and the
		// same happens on every later call for that key.
		if (cardType.equals("CPU")) {
			result = new CpuCard(cardName);
		} else if (cardType.equals("AT153")) {
			result = new NamedCard(cardName);
		} else if (cardType.equals("AT1608")) {
			result = new NamedCard(cardName);
		} else if (cardType.equals("AT102")) {
			result = new SlotCard(4, cardName);
		} else if (cardType.equals("SIM4442")) {
			result = new SimCard4442(cardName);
		} else if (cardType.equals("SIM4428")) {
			result = new SimCard4428(cardName);
		} else if (cardType.equals("AT24C01")) {
			result = new EepromCard(0, cardName);
		} else if (cardType.equals("AT24C02")) {
			result = new EepromCard(1, cardName);
		} else if (cardType.equals("AT24C04")) {
			result = new EepromCard(2, cardName);
		} else if (cardType.equals("AT24C08")) {
			result = new EepromCard(3, cardName);
		} else if (cardType.equals("AT24C16")) {
			result = new EepromCard(4, cardName);
		} else if (cardType.equals("AT24C32")) {
			result = new EepromCard(5, cardName);
		} else if (cardType.equals("AT24C64")) {
			result = new EepromCard(6, cardName);
		}
		// Cached under the same key used for the lookup, so the next call with this name and type
		// returns this exact object.
		cards.put(key, result);
		return result;
	}

}
