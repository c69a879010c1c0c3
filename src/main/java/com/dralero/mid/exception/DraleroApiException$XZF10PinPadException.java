/*
 * Carries a raw signed byte error id for the XZF10 PIN pad, -1 when absent; printStackTrace prints
 * it in decimal and hex, where a negative byte widens, so -1 shows as ffffffff.
 */
package com.dralero.mid.exception;

public class DraleroApiException$XZF10PinPadException extends DraleroApiException {
	
	private byte  errorId = -1;
	
	

	public DraleroApiException$XZF10PinPadException() {
		super();
	}

	public DraleroApiException$XZF10PinPadException(byte errorId) {
		super();
		this.errorId = errorId;
	}
	
	/**
	 *      异常中的错误Id
	 */
	public byte getErrorId() {
		return errorId;
	}



	@Override
	public void printStackTrace() {
		System.err.println("An exception occurs by device : "+errorId+"  , The error id is  0x"+Integer.toHexString(errorId)+" ,please refer to error list");
		super.printStackTrace();
	}
	
	

}
