/*
 * Receives a card read's outcome: a card type, or an error.
 */
package com.renletro.callback;

public interface CardCallback {
	void onSuccess(int cardType);

	void onError(int code, String message);
}
