/*
 * Asks the printer to print a stored picture by sending its name, a two-byte offset and a
 * threshold flag, and reads back a PictureResponse.
 */
package com.newland.me.printer;

import com.newland.me.command.codec.BooleanCodec;
import com.newland.me.command.codec.ByteArrayCodec;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.InstructionField;

/**
 * 打印图片命令<br>
 */
@CommandEntity(commandCode = {0x1B, 0x54}, response = PictureResponse.class)
public class PictureCommand extends AbstractCommand {

	@InstructionField(name = "图片文件名称", index = 0, maxLen = 128, codec = ByteArrayCodec.class)
	private byte[] pictureName;

	@InstructionField(name = "是否自动获取阀值", index = 2, maxLen = 1, fixedLen = 1, codec = BooleanCodec.class)
	private Boolean autoSetThreshold;

	// Carries index 1 although it is declared after the index 2 field.
	@InstructionField(name = "偏移量", index = 1, maxLen = 2, fixedLen = 2, codec = ByteArrayCodec.class)
	private byte[] position;

	public PictureCommand(byte[] pictureName, int position, Boolean autoSetThreshold) {
		this.pictureName = pictureName;
		this.autoSetThreshold = autoSetThreshold;
		// Packs position as four BCD digits in two bytes to match fixedLen 2; for example, 120
		// becomes the digits 0120 and the bytes 0x01 0x20.
		this.position = ISOUtils.intToBCD(position, 4, true);
	}

}
