/*
 * Maps ThrowType through AbstractEnumConverter with a table of two one-byte ASCII codes, 'L' and
 * 'S', for ThrowLineCommand's type field.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.ThrowType;
import com.newland.mtypex.converter.AbstractEnumConverter;

public class ThrowTypeConverter extends AbstractEnumConverter{

	public ThrowTypeConverter() {
		super(ThrowType.class, new byte[][] {
				new byte[]{'L',},
				new byte[]{'S'}});
	}

}
