/*
 * Ties FontType to AbstractEnumConverter for FontSettingCommand's one-byte font type field, with
 * an empty code table.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.FontType;
import com.newland.mtypex.converter.AbstractEnumConverter;

public class FontTypeConverter extends AbstractEnumConverter {

	public FontTypeConverter() {
		super(FontType.class, new byte[][] {});
	}
}
