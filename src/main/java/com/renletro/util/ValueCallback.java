package com.renletro.util;

/**
 * Receives the state value that comes back with a card read.
 */
public interface ValueCallback {

	/**
	 * The value comes as a plain int; its meaning is left to the implementation.
	 */
	void onValue(int value);
}
