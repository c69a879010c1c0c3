/*
 * Reads and writes card fields as string extras on the wrapped Intent under fixed keys. The card
 * number uses the key "PAN", while CardTrackIntent uses "pan", so a reader must use the key of the
 * wrapper that wrote the value.
 */
package com.renletro.intent;

import android.content.Intent;

public class ArqcResultHolder extends BaseIntentWrapper {
	
	public ArqcResultHolder(Intent intent) {
		super(intent);
	}

	public void setCardSeqNum(String cardSeqNum) {
		intent.putExtra("cardSeqNum", cardSeqNum);
	}

	/**
	 * Returns null when no "maskedPAN" extra has been set.
	 */
	public String getMaskedPan() {
		return intent.getStringExtra("maskedPAN");
	}

	public void setMaskedPan(String mpan) {
		intent.putExtra("maskedPAN", mpan);
	}

	public String getPan() {
		return intent.getStringExtra("PAN");
	}

	public void setPan(String pan) {
		intent.putExtra("PAN", pan);
	}

	public String getExpiredDate() {
		return intent.getStringExtra("expiredDate");
	}

	public void setIcData(String icData) {
		intent.putExtra("icData", icData);
	}

	/**
	 * 二磁道数据
	 * 
	 * @param track2
	 */
	public void setTrack2(String track2) {
		// Stores the track 2 data under the key "track2".
		intent.putExtra("track2", track2);
	}

	public void setExpiredDate(String expiredDate) {
		intent.putExtra("expiredDate", expiredDate);
	}

}
