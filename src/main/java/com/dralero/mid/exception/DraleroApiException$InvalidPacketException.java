/*
 * Signals invalid data; the optional message sits in its own field rather than in Exception, so
 * only printStackTrace shows it.
 */
package com.dralero.mid.exception;

/**
 * 非法数据异常
 */
public class DraleroApiException$InvalidPacketException extends DraleroApiException {

	String msg = null;

	public DraleroApiException$InvalidPacketException() {
		super();
	}

	public DraleroApiException$InvalidPacketException(String msg) {
		this.msg = msg;

	}

	@Override
	public void printStackTrace() {
		if (msg != null)
			System.err.println(msg);
		super.printStackTrace();
	}

}
