/*
 * Common base for the three PSAM slot errors. Its protected constructor lets each subclass fix its
 * own device id (4, 5 or 6).
 */
package com.dralero.dev.error;

/**
 * <p>psam卡异常基类</p>
 * <p>{@code PSAMCardException$PSAMCard1Exception}，{@code PSAMCardException$PSAMCard2Exception}，{@code PSAMCardException$PSAMCard3Exception}</p>
 */
public abstract class PSAMCardException extends DeviceIndicationException {

	private static final long serialVersionUID = 4074573249719771027L;
	
	protected PSAMCardException(byte device, short errorId) {
		super(device, errorId);
	}
}
