/*
 * Reports a printer error by event id, masked to 0 to 255 and 0 when absent; printStackTrace
 * prints the id in decimal before the trace.
 */
package com.dralero.mid.exception;

public class DraleroApiException$PrinterException extends DraleroApiException {
	private int eventId = 0;

	public DraleroApiException$PrinterException() {
		super();
	}

	public DraleroApiException$PrinterException(int eventId) {
		super();
		this.eventId = eventId & 0xff;
	}

	public int getEventId() {
		return eventId;
	}
	@Override
	public void printStackTrace() {

		System.err.println("An exception occurs by printer , The error id is  "+eventId+" ,please refer to error list");
		super.printStackTrace();
	}
}
