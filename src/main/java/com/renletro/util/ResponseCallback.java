package com.renletro.util;

/**
 * Receives the response bytes of a card command.
 */
public interface ResponseCallback {

	/**
	 * The response comes as raw bytes; any parsing is up to the implementation.
	 */
	void onResponse(byte[] response);
}
