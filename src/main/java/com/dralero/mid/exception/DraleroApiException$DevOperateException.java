/*
 * DraleroApiException subtype with no added state and only the default constructor.
 */
package com.dralero.mid.exception;

public class DraleroApiException$DevOperateException extends DraleroApiException {

}
