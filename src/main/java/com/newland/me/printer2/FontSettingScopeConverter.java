/*
 * Ties FontSettingScope to AbstractEnumConverter for FontSettingCommand's one-byte scope field,
 * passing an empty code table.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.FontSettingScope;
import com.newland.mtypex.converter.AbstractEnumConverter;

public class FontSettingScopeConverter extends AbstractEnumConverter {

	public FontSettingScopeConverter() {
		super(FontSettingScope.class, new byte[][] {});
	}
}
