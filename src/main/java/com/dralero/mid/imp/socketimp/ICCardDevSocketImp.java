/*
 * Drives the IC card reader through static ICCardNative calls, using checkResponse from
 * AbstractDev to reject failing replies. cardReset and send strip the leading status byte from a
 * passing reply and return the rest. open and close turn any nonzero native result into an
 * IndicationException with no ids.
 */
package com.dralero.mid.imp.socketimp;

import com.dralero.dev_manager.ICCardNative;
import com.dralero.mid.exception.DraleroApiException$IndicationException;
import com.dralero.mid.inf.ICCardDevInf;

/**
 * @see ICCardDevInf
 */
class ICCardDevSocketImp extends AbstractDev implements ICCardDevInf {

	private ICCardNative inative;

	public ICCardDevSocketImp() throws Exception {
		inative = new ICCardNative();

	}

	@Override
	public byte[] cardReset() throws Exception {
		byte[] ret = ICCardNative.resetCard();
		checkResponse(ret);
		// checkResponse has already thrown unless ret[0] is 0, so this branch runs for every
		// passing reply; e.g. {0,0x3B,0x60} yields {0x3B,0x60}.
		if (ret != null && ret[0] == 0) {
			byte[] reset = new byte[ret.length - 1];
			System.arraycopy(ret, 1, reset, 0, reset.length);
			return reset;
		}
		return null;
	}

	@Override
	public void close() throws Exception {

		int ret = ICCardNative.devClose();
		if (ret != 0) {
			throw new DraleroApiException$IndicationException();
		}
	}

	@Override
	public void halt() throws Exception {
		// 9: halt command
		byte[] tmp = ICCardNative
				.doCmdSync(9, null);
		// Any non-null reply to the halt command counts as failure, its first byte becoming the
		// event id.
		if (tmp!=null) {

			// 3: IC card device id
			throw new DraleroApiException$IndicationException(
					3, tmp[0]);
		}
	}

	@Override
	public void open() throws Exception {
		int ret = ICCardNative.devOpen();
		if (ret != 0){
			throw new DraleroApiException$IndicationException();
		}
	}

	@Override
	public byte[] send(byte[] byteCmd) throws Exception {
		byte[] ret = ICCardNative.operateCard(byteCmd);
		checkResponse(ret);

		if (ret != null && ret[0] == 0) {
			byte[] back = new byte[ret.length - 1];
			System.arraycopy(ret, 1, back, 0, back.length);
			return back;
		}
		return null;
	}

	@Override
	public void setTimeout(int timeout) {
	}


	@Override
	public byte status() throws Exception {
		return (byte) ICCardNative.checkCard();
	}

}
