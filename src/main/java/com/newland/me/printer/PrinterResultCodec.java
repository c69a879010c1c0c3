/*
 * Decodes the two-byte result codes of PictureResponse and PrintMarkResponse using eleven ASCII
 * codes, identical to PrintCommandResultCodec's, which EnumCodec pairs with PrinterResult
 * constants.
 */
package com.newland.me.printer;

import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtypex.codec.EnumCodec;

public class PrinterResultCodec extends EnumCodec {

	public PrinterResultCodec() {
		super(PrinterResult.class, new byte[][] {
								 new byte[] { '0', '0' }, new byte[] { '0', '1' }, new byte[] { '0', '2' },
								 new byte[] { '0', '4' }, new byte[] { '0', '8' }, new byte[] { '4', '0' },
								 new byte[] { '8', '0' }, new byte[] { '4', '1' }, new byte[] { '4', '2' },
								 new byte[] { '4', '3' }, new byte[] { '3', '5' } });
	}

}
