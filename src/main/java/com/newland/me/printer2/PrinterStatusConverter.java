/*
 * Ties PrinterStatus to AbstractEnumConverter for PrinterStatusResponse's one-byte status field,
 * with an empty code table.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.PrinterStatus;
import com.newland.mtypex.converter.AbstractEnumConverter;

public class PrinterStatusConverter  extends AbstractEnumConverter{
	public PrinterStatusConverter() {
		super(PrinterStatus.class, new byte[][] {});
	}
}
