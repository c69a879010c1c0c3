/*
 * Wraps one IC card device that every instance shares through a static field, which the first
 * constructor call obtains from the device factory. Each method catches every exception and
 * reports failure as false or null instead of throwing.
 */
package com.dralero.iccardinterface.util;

import com.dralero.mid.imp.socketimp.DeviceFactory;
import com.dralero.mid.inf.ICCardDevInf;

public class ICCardUtil {

	private static ICCardDevInf mICCardDevInf;

	public ICCardUtil() {
		// If the factory throws, the field stays null; later calls then fail inside their try
		// blocks and return false or null.
		if (null == mICCardDevInf) {
			try {
				mICCardDevInf = DeviceFactory.getICCardDev();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean close() {
		try {
			mICCardDevInf.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public byte[] open() {
		try {
			mICCardDevInf.open();
			// The open step runs first, and the card reset reply is the value returned.
			return mICCardDevInf.cardReset();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public byte[] sendApdu(byte[] apdu) {
		try {
			byte[] sendApdu = mICCardDevInf.send(apdu);
			return sendApdu;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
