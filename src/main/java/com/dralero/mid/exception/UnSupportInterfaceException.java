/*
 * Checked exception outside the DraleroApiException tree, always carrying the fixed message
 * "unsupport interface ...".
 */
package com.dralero.mid.exception;

public class UnSupportInterfaceException extends Exception {
	public UnSupportInterfaceException() {
		super("unsupport interface ...");
	}
}
