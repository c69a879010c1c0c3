/*
 * Ties LiteralType to AbstractEnumConverter for FontSettingCommand's first field, with an empty
 * code table.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.LiteralType;
import com.newland.mtypex.converter.AbstractEnumConverter;

public class LiteralTypeConverter extends AbstractEnumConverter {

	public LiteralTypeConverter() {
		super(LiteralType.class, new byte[][] {});
	}
}
