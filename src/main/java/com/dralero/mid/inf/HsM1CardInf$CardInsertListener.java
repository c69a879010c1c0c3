/*
 * Receives the outcome of card-insert listening: insertion, cancel, device error or timeout.
 */
package com.dralero.mid.inf;

public interface HsM1CardInf$CardInsertListener {

	void onCanceled();

	void onDevError();

	void onCardInsert();

	void onListnerTimeout();
}
