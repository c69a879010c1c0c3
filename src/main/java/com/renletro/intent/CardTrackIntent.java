/*
 * Adds card fields to the track-data Intent: the card number, masked number, expiry date, service
 * code and hex track strings.
 */
package com.renletro.intent;

import android.content.Intent;

/**
 * 刷卡获取磁道数据返回的intent
 *
 */
public class CardTrackIntent extends TrackDataIntent {

	public CardTrackIntent(Intent intent) {
		super(intent);
	}

	/**
	 * Uses the lowercase key "pan", unlike the "PAN" key in ArqcResultHolder and ResultIntent.
	 */
	public void setPan(String capan) {
		this.intent.putExtra("pan", capan);
	}

	public String getPan() {
		return this.intent.getStringExtra("pan");
	}

	public void setMaskedPan(String maskedPan) {
		this.intent.putExtra("maskedPAN", maskedPan);		
	}
	
	public String getExpiredDate() {
		return this.intent.getStringExtra("expiredDate");
	}

	public void setExpiredDate(String expiredDate) {
		this.intent.putExtra("expiredDate", expiredDate);
	}

	
	public void setServiceCode(String serviceCode) {
		this.intent.putExtra("serviceCode", serviceCode);
	}
	
	/**
	 * The hex form of track 2 goes under "track2WithHexString", separate from any plain "track2"
	 * extra.
	 */
	public void setTrack2Hex(String track2hex){
		this.intent.putExtra("track2WithHexString", track2hex);
	}
	
	public void setTrack3Hex(String track3hex){
		this.intent.putExtra("track3WithHexString", track3hex);
	}

}
