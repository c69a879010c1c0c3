/*
 * Wraps the final result Intent with the card number, sequence number, expiry date, track 2 data
 * and masked number.
 */
package com.renletro.intent;

import android.content.Intent;

/**
 * 最终返回的Intent实体
 *
 */
public class ResultIntent extends BaseIntentWrapper {
	
	/**
	 * A null ori is replaced by a new empty Intent in BaseIntentWrapper.
	 */
	public ResultIntent(Intent ori) {
		super(ori);
	}

	public void setPan(String capan) {
		intent.putExtra("PAN", capan);
	}

	public String getPan() {
		return  intent.getStringExtra("PAN");
	}

	/**
	 * The key here is "cardSequenceNumber", while ArqcResultHolder and OfflineDataPacker use
	 * "cardSeqNum".
	 */
	public void setCardSequenceNumber(String cardSequenceNumber) {
		intent.putExtra("cardSequenceNumber", cardSequenceNumber);
	}

	public String getExpiredDate() {
		return intent.getStringExtra("expiredDate");
	}

	public void setExpiredDate(String expiredDate) {
		intent.putExtra("expiredDate", expiredDate);
	}

	public void setTrack2(String track2) {
		intent.putExtra("track2", track2);
	}

	/**
	 * track2Ex goes under its own key, next to the plain "track2" value.
	 */
	public void setTrack2Ex(String track2Ex) {
		intent.putExtra("track2Ex", track2Ex);
	}

	public void setMaskedPan(String maskedPan) {
		intent.putExtra("maskedPAN", maskedPan);		
	}
	
}
