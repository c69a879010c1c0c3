/*
 * Puts the result of offline transaction processing into an Intent as extras: an int "AA_result"
 * code plus string fields for the TC data, card sequence number, PAN, IC data and reversal data.
 */
package com.renletro.intent;

import android.content.Intent;

public class OfflineDataPacker extends BaseIntentWrapper {
	public OfflineDataPacker(){
		super(new Intent());
	}
	
	public OfflineDataPacker(Intent intent) {
		super(intent);
	}

	public void setAaResult(int aaResult) {
		intent.putExtra("AA_result", aaResult);
	}

	public void setTcData(String tcData) {
		intent.putExtra("tcData", tcData);
	}

	public void setCardSeqNum(String cardSeqNum) {
		intent.putExtra("cardSeqNum", cardSeqNum);
	}

	public void setPan(String pan) {
		intent.putExtra("PAN", pan);		
	}

	public void setIcData(String icData) {
		intent.putExtra("icData", icData);
	}
	/**
	 * Writes under the same "icData" key as setIcData, so whichever of the two is called last sets
	 * the value.
	 */
	public void setIcDataCopy(String icData) {
		setIcData(icData);
	}
	public void setReversalData(String reversalData) {
		intent.putExtra("reversalData", reversalData);
	}

}
