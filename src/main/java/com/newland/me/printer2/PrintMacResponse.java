/*
 * Decodes the reply to PrintMacCommand, whose two-byte result PrintResultConverter maps to
 * PrinterResult for getPrintResult.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class PrintMacResponse extends CommandResponse {
	@PacketField(codec = PrintResultConverter.class, name = "", index = 0, maxLen = 2, minLen = 2)
	private PrinterResult printResult;

	public PrinterResult getPrintResult() {
		return printResult;
	}

}
