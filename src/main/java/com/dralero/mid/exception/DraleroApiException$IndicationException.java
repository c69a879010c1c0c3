/*
 * Reports a device failure as a device id and an event id, each masked to 0 to 255, with -1 left
 * when not supplied; printStackTrace prints both ids before the normal trace.
 */
package com.dralero.mid.exception;

/**
 * 与设备交互异常， 
 * 可用{@link #getDevId()}和 {@link #getEventId()}来获取错误编号
 */
public class DraleroApiException$IndicationException extends DraleroApiException {

	private int devId = -1;
	private int eventId = -1;



	public DraleroApiException$IndicationException() {
		super();
	}

	public DraleroApiException$IndicationException(int eventId) {
		super();
		// Masking stores a signed byte as unsigned, so -126 becomes 130 (0x82).
		this.eventId = eventId & 0xff;
	}

	public DraleroApiException$IndicationException(int devId, int eventId) {
		super();
		this.devId = devId & 0xff;
		this.eventId = eventId & 0xff;
	}
	/**
	 *      异常中的设备Id
	 */
	public int getDevId() {
		return devId;
	}

	/**
	 *      异常中的错误Id
	 */
	public int getEventId() {
		return eventId;
	}
	@Override
	public void printStackTrace() {
		System.err.println("An exception occurs by device : "+devId+"  , The error id is  0x"+Integer.toHexString(eventId)+" ,please refer to error list");
		super.printStackTrace();
	}

}
