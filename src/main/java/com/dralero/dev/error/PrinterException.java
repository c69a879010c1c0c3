/*
 * Printer errors for device id 7. Here the raw id is a status bit mask, which the constructor
 * reduces to one flag before a text is chosen.
 */
package com.dralero.dev.error;

/**
 * 打印异常
 *
 *
 */
public class PrinterException extends DeviceIndicationException {

	private static final long serialVersionUID = 1L;

	public final static short PRINTER_STATE_NORMAL = (short)0x00;

	public final static short PRINTER_STATE_LOW_POWER = (short)0x04;

	public final static short PRINTER_STATE_HIGHTEMP = (short)0x08;

	public final static short PRINTER_STATE_HOT = (short)0x10;

	public final static short PRINTER_STATE_NOPAPER = (short)0x20;
	
	public final static short PRINTER_STATE_OTHER = (short)0x88;

	public PrinterException(short errorId) {
		super((byte) 7, errorId);

		// Priority is HOT, then HIGHTEMP, then NOPAPER, then LOW_POWER. For example, 0x28 keeps
		// 0x08, and 0x88 also has bit 0x08, so it becomes HIGHTEMP. Masks without these bits are
		// kept as given, and getErrorCode packs the reduced id.
		if((errorId&PRINTER_STATE_HOT)!=0)
		{
			mErrorId = PRINTER_STATE_HOT;
		}
		else if((errorId&PRINTER_STATE_HIGHTEMP)!=0)
		{
			mErrorId = PRINTER_STATE_HIGHTEMP;
		}
		else if((errorId&PRINTER_STATE_NOPAPER)!=0)
		{
			mErrorId = PRINTER_STATE_NOPAPER;
		}
		else if((errorId&PRINTER_STATE_LOW_POWER)!=0)
		{
			mErrorId = PRINTER_STATE_LOW_POWER;
		}
	}

	@Override
	public String getErrorReason() {
		
		switch(getErrorId())
		{
		case PrinterException.PRINTER_STATE_HIGHTEMP:
			return "打印机过热";

		case PrinterException.PRINTER_STATE_HOT:
			return "打印机高温";

		case PrinterException.PRINTER_STATE_LOW_POWER:
			return "打印机电量过低";

		case PrinterException.PRINTER_STATE_NOPAPER:
			return "打印机缺纸";
		}
		
		return "打印机错误："+getErrorId();
	}
}
