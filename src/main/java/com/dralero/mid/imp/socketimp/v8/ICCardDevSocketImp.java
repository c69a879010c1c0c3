/*
 * Implements the IC card interface on an ICCardManager got from an Android Context. Reset and APDU
 * replies come back as the manager gives them, with no status byte to strip. open, close and
 * setTimeout do nothing, and halt turns a DeviceBaseException into an IndicationException with
 * device id 3 and the manager's error id.
 */
package com.dralero.mid.imp.socketimp.v8;

import android.content.Context;

import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.iccard.ICCardManager;
import com.dralero.mid.exception.DraleroApiException$IndicationException;
import com.dralero.mid.inf.ICCardDevInf;

/**
 * @see com.dralero.mid.inf.ICCardDevInf
 */
class ICCardDevSocketImp implements ICCardDevInf {

	private  ICCardManager icCardManager;


	public ICCardDevSocketImp(Context context) throws Exception{
		icCardManager = ICCardManager.getManager(context);
	}

	@Override
	public byte[] cardReset() throws Exception {
		byte[] ret = icCardManager.reset();
		if(ret != null){
			return ret;
		}
		return null;
	}

	@Override
	public void close() throws Exception {

	}

	@Override
	public void halt() throws Exception {
		try{
			icCardManager.halt();
		}catch (DeviceBaseException e){
			// 3: IC card device id
			throw new DraleroApiException$IndicationException(3,e.getErrorId());
		}
	}

	@Override
	public void open() throws Exception {
	}

	@Override
	public byte[] send(byte[] byteCmd) throws Exception {
		byte[] ret = icCardManager.apdu(byteCmd);
		if(ret != null){
			return ret;
		}
		return null;
	}

	@Override
	public void setTimeout(int timeout) {
	}


	@Override
	public byte status() throws Exception {
		// The manager's state value is narrowed to a byte for the interface.
		return (byte) icCardManager.state();
	}

}
