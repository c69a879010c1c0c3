/*
 * Base for the socket-backed device classes, giving them checkResponse to turn a native reply into
 * either a return or an exception.
 */
package com.dralero.mid.imp.socketimp;

import com.dralero.mid.exception.DraleroApiException$IndicationException;
import com.dralero.mid.exception.DraleroApiException$SocketReadTimeoutException;

class AbstractDev {
	private static boolean DEBUG;

	public AbstractDev() throws Exception {
		super();
	};

	public AbstractDev(String tag) throws Exception {
		super();
	};

	/**
	 * 检查设备应答：首字节为0表示成功，否则第2、3字节为设备号和错误号
	 */
	public void checkResponse(byte[] response) throws Exception {
		
		// A reply passes when byte 0 is 0; a null, empty or under-three-byte failing reply throws
		// an IndicationException with both ids at -1.
		if (response != null && response.length != 0 && response[0] == 0)
			return;
		if ( response==null || response.length<3){
			throw new DraleroApiException$IndicationException();
		}
		byte devId = response[1];
		byte errorId = response[2];

		// Error id 0x82 becomes SocketReadTimeoutException; any other id keeps the device id too.
		if ((errorId & 0xff) == 0x82)
			throw new DraleroApiException$SocketReadTimeoutException();
		else{
			throw new DraleroApiException$IndicationException(devId, errorId);
		}
	}


}
