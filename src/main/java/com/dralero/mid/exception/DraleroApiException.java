/*
 * Root checked exception of these device classes, built with or without a message.
 */
package com.dralero.mid.exception;

public class DraleroApiException extends Exception {

	public DraleroApiException() {
		super();
	}

	public DraleroApiException(String msg) {
		super(msg);
	}

}
