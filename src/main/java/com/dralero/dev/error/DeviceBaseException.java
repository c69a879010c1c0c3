/*
 * Root of all device exceptions: subclasses supply a reason text, and the numeric id comes from
 * DeviceErrorHandler unless a subclass overrides getErrorId.
 */
package com.dralero.dev.error;

public abstract class DeviceBaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public DeviceBaseException() {
		super();
	}

	public DeviceBaseException(String detailMessage) {
		super(detailMessage);
	}

	public int getErrorId()
	{
		return DeviceErrorHandler.exceptionToCode(this);
	}

	public abstract String getErrorReason();

	@Override
	public String getMessage() {
		// With no detail message, the second line reads null.
		return getErrorReason() + "\n" + super.getMessage();
	}

	@Override
	public void printStackTrace() {
		System.err.println(getErrorReason());
		super.printStackTrace();
	}

}
