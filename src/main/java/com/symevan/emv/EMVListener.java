package com.symevan.emv;

import java.util.List;

/**
 * The Interface EMVListener.
 * 
 */
public interface EMVListener {
	/**
	 * Select app.
	 *
	 * @param appList the available apps in card
	 * @return the index of the selected app
	 */
	public int onSelectApp(List appList);
	
	/**
	 * Read pin.
	 *
	 * @param TYPE - Check the static properties at PinPadEvent Class
	 *	PIN_TYPE_PLAIN 	= "03 03 00 00";
	 *	PIN_TYPE_3DES	= "03 03 00 01";
	 *	PIN_TYPE_DUKPT	= "03 03 00 03";
	 *
	 * @param timeout the timeout
	 *
	 * @return the pin block
	 */
	public String onReadPin(int TYPE, int timeout);
	
	/**
	 * On read data callback.
	 *
	 */
	public boolean onReadData();
	
	/**
	 * On confirm TLVs callback.
	 *
	 */
	public void onConfirmData();
	
	/**
	 * On reversal TLVs callback.
	 *
	 */
	public void onReversalData();
	
	/**
	 * On submit TLVs callback.
	 * 
	 *
	 * @return the response
	 */
	public EMVResponse onSubmitData();
}
