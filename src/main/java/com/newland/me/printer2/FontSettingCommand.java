/*
 * Sends a font setting as three one-byte enum fields: literal type, setting scope and font type.
 * Each field is encoded by its own AbstractEnumConverter subclass from this package. It uses
 * command 1B 53, like DensityCommand, LineSpaceCommand and WordStockCommand. Unlike those three,
 * it has no fixed subtype byte first, so index 0 is the literal type.
 */
package com.newland.me.printer2;

import com.newland.mtype.module.common.printer.FontSettingScope;
import com.newland.mtype.module.common.printer.FontType;
import com.newland.mtype.module.common.printer.LiteralType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code = { 0x1B, 0x53 }, response = FontSettingResponse.class)
public class FontSettingCommand extends AbstractCommand {

	// 中文/西文标识
	@PacketField(codec = LiteralTypeConverter.class, name = "中文/西文标识", index = 0, maxLen = 1, minLen = 1)
	private LiteralType literalType;
	// 设置字体范围
	@PacketField(codec = FontSettingScopeConverter.class, name = "", index = 1, maxLen = 1, minLen = 1)
	private FontSettingScope fontSettingScope;
	// 字体设置形态
	@PacketField(codec = FontTypeConverter.class, name = "", index = 2, maxLen = 1, minLen = 1)
	private FontType fontType;

	// All three arguments are stored as given, with no null check.
	public FontSettingCommand(LiteralType literalType, FontSettingScope fontSettingScope, FontType fontType) {
		this.literalType = literalType;
		this.fontSettingScope = fontSettingScope;
		this.fontType = fontType;
	}

}
