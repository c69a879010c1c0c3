/*
 * Reads transaction parameters from an Intent, each with its own default: amount 0, timeout 60, Q
 * support true, EC support false. It also reads the "use_device" bit mask, which selects the chip,
 * magstripe and manual entry paths.
 */
package com.renletro.intent;

import android.content.Intent;

import com.renletro.logging.Logger;

/**
 * 业务流交易的Intent实体
 *
 */
public class TransactionIntent extends BaseIntentWrapper {

	public TransactionIntent(){
		super(new Intent());
	}

	public TransactionIntent(Intent orignal){
		super(orignal);
	}

	public boolean isSupportEC() {
		return intent.getBooleanExtra("isSupportEC", false);
	}

	public long getAmount() {
		// Callers may store the amount as an int or as a long. The int is tried first, and a
		// result of 0 falls back to the long. For example, a long 500 reads as 0 through
		// getIntExtra, so the long lookup returns 500. An int 1200 is returned directly, widened
		// to long.
		try {
			int amount = intent.getIntExtra("amount", 0);
			if(amount == 0){
				return intent.getLongExtra("amount", 0);
			}
			return amount;
		} catch (Exception e) {
			// If the int lookup throws, the long lookup is used instead.
			return intent.getLongExtra("amount", 0);
		}
	}

	public int getTimeout() {
		return intent.getIntExtra("timeout", 60);
	}

	public boolean isSupportQ() {
		return intent.getBooleanExtra("isSupportQ", true);
	}

	public boolean isUseDeviceChip(){
		// The default 0x07 sets all three bits, so an Intent without "use_device" enables chip,
		// magstripe and manual entry.
		int flag = intent.getIntExtra("use_device", 0x07);
		Logger.debug(TransactionIntent.class, "flag = " + flag);
		// Bit 0x01 selects the chip. For example, flag 5 (0x01 | 0x04) enables chip and manual
		// entry, and isUseDeviceMagstripe returns false.
		return (flag & 0x01) > 0;
	}

	public boolean isUseDeviceMagstripe(){
		int flag = intent.getIntExtra("use_device", 0x07);
		Logger.debug(TransactionIntent.class, "flag = " + flag);
		// Bit 0x02 selects the magstripe.
		return (flag & 0x02) > 0;
	}

	public boolean isUseDeviceManual(){
		int flag = intent.getIntExtra("use_device", 0x07);
		Logger.debug(TransactionIntent.class, "flag = " + flag);
		// Bit 0x04 selects manual entry.
		return (flag & 0x04) > 0;
	}
	
	public boolean isEmvLoadSpec(){
		return intent.getBooleanExtra("ifEMV_LOAD_SPEC", false);
	}
	
	public boolean isEmvLoadUnspec(){
		return intent.getBooleanExtra("ifEMV_LOAD_UNSPEC", false);
	}
}
