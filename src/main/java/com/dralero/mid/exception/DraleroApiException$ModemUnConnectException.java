/*
 * DraleroApiException subtype that carries only a caller-supplied message string.
 */
package com.dralero.mid.exception;

public class DraleroApiException$ModemUnConnectException extends DraleroApiException {

	public DraleroApiException$ModemUnConnectException(String msg) {
		super(msg);
	}

}
