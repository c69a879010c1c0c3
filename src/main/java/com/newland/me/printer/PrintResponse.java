/*
 * Reply to PrintCommand: PrintCommandResultCodec decodes a two-byte result code into a
 * PrinterResult, which getPrintResult returns.
 */
package com.newland.me.printer;

import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * 打印机执行响应
 */
@ResponseEntity
public class PrintResponse extends CommandResponse {

	@InstructionField(name = "应答码", index = 0, maxLen = 2, fixedLen = 2, codec = PrintCommandResultCodec.class)
	private PrinterResult printResult;

	public PrinterResult getPrintResult() {
		return printResult;
	}

}
