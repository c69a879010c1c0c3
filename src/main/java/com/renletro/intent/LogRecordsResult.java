/*
 * Puts log records into an Intent. Each record is a separate string extra keyed by its index, and
 * the count is stored alongside.
 */
package com.renletro.intent;

import android.content.Intent;

public class LogRecordsResult extends BaseIntentWrapper {

	public LogRecordsResult(){
		super(new Intent());
	}
	
	public LogRecordsResult(Intent intent){
		super(intent);
	}
	
	public LogRecordsResult setRecordNum(int recordNum){
		intent.putExtra("record_num", recordNum);
		return this;
	}
	
	public LogRecordsResult putRecord(int index, String record){
		// The key is "record" plus the index, for example index 2 gives "record2". Reusing an
		// index replaces that record.
		intent.putExtra("record"+index, record);
		return this;
	}
}
