/*
 * Marker interface with no methods, implemented by every card class the registry returns.
 */
package com.renletro.card;

public interface Card {
}
