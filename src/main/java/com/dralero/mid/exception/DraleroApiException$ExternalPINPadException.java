/*
 * DraleroApiException subtype with no fields and only the default constructor.
 */
package com.dralero.mid.exception;

public class DraleroApiException$ExternalPINPadException extends DraleroApiException {
}
