/*
 * DraleroApiException subtype that carries only a caller-supplied message string.
 */
package com.dralero.mid.exception;

public class DraleroApiException$ATCommadException extends DraleroApiException {

	public DraleroApiException$ATCommadException(String msg) {
		super(msg);
	}

}
