/*
 * Turns a numeric device or RPC status code into a checked exception whose message comes from a
 * fixed table, while keeping the raw code in a public field for callers that branch on it. Some
 * codes share one message, such as -1 and -255.
 */
package com.pax.api;

public class ApiException extends Exception {

	/**
	 * Starts at 99, the code whose message is "RPC I/O error", but the constructor always
	 * overwrites it with the code it is given.
	 */
	public int errorCode = 99;

	public ApiException(int aErrorCode) {
		// The message must be resolved inside the super call, because super has to come first. Any
		// code missing from the table, such as 0 or 7, gets an empty message rather than null.
		super(codeToMessage(aErrorCode));
		errorCode = aErrorCode;
	}

	private static String codeToMessage(int code) {
		String errMsg = "";
		switch (code) {
		// -255 falls through to the -1 text. Likewise -16 and -240 share a message, and so do -254
		// and -2.
		case -255:
		case -1:
			errMsg = "Timeout of receiving buffer data.";
			break;
		case 1:
			errMsg = "The sending buffer is not null.";
			break;
		case 2:
			errMsg = "Invalid channel number.";
			break;
		case 3:
			errMsg = "Channel is not open and has not connected with any physical port.";
			break;
		case 4:
			errMsg = "Sending buffer error(Keep full status for 500ms)";
			break;
		case 5:
			errMsg = "No available physical ports.";
			break;
		case -19:
			errMsg = "Setting baudrate, parity and stop bits of usb to serial devices error.";
			break;
		case -18:
			errMsg = "reset usb to serial devices error.";
			break;
		case -17:
			errMsg = "usb to serial devices are mounted unsuccessful.";
			break;
		case -16:
		case -240:
			errMsg = "Channel is occupied by the system.";
			break;
		case -254:
		case -2:
			errMsg = "Invalid communication parameter. Communication parameter does not match the string rules or data outside the normal range.";
			break;
		case 11:
			errMsg = "Device enumeration and configuration process is not complete(USBDEV dedicated)";
			break;
		case 12:
			errMsg = "Device has been lost power and connection with the host(USBDEV dedicated)";
			break;
		case 13:
			errMsg = "Unplug and then plug in the device from the host(USBDEV dedicated)";
			break;
		case 14:
			errMsg = "Device is off(USBDEV dedicated)";
			break;
		case 98:
			errMsg = "parameter cannot be null";
			break;
		case 99:
			errMsg = "RPC I/O error";
			break;
		case 100:
			errMsg = "Not Support for this device";
			break;
		}
		return errMsg;
	}
}
