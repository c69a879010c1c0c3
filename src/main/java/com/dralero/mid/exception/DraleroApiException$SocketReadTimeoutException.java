/*
 * DraleroApiException subtype; AbstractDev.checkResponse throws it when a device reply carries
 * error id 0x82.
 */
package com.dralero.mid.exception;

public class DraleroApiException$SocketReadTimeoutException extends DraleroApiException {

}
