/*
 * Decodes the reply to GetStatusCommand: PrinterStatusConverter turns one byte into a
 * PrinterStatus, which getPrinterStatus returns.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.PrinterStatus;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class PrinterStatusResponse extends CommandResponse {
	@PacketField(codec=PrinterStatusConverter.class,name="",index=0,maxLen=1,minLen=1)
	private PrinterStatus printerStatus;

	public PrinterStatus getPrinterStatus() {
		return printerStatus;
	}
}
