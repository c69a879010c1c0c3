/*
 * Maps WordStockType through AbstractEnumConverter with a table of two one-byte ASCII codes, '1'
 * and '2', for WordStockCommand's mode field.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.WordStockType;
import com.newland.mtypex.converter.AbstractEnumConverter;

public class WordStockTypeConverter extends AbstractEnumConverter {

	public WordStockTypeConverter() {
		super(WordStockType.class, new byte[][] {
				{  '1' },
				{  '2' }
				});
	}
}
