/*
 * Selects a WordStockType mode with command 1B 53 and the fixed subtype byte 0x44. The mode
 * follows as one byte, encoded by WordStockTypeConverter.
 */
package com.newland.me.printer2;

import com.newland.me.cmd.codec.ByteCodec;
import com.newland.mtype.module.common.printer.WordStockType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code = { 0x1B, 0x53 }, response = WordStockResponse.class)
public class WordStockCommand extends AbstractCommand {

	// 命令类型
	@PacketField(codec = ByteCodec.class, name = "", index = 0, maxLen = 1, minLen = 1)
	private byte type = 0x44;
	// 字库模式
	@PacketField(codec = WordStockTypeConverter.class, name = "", index = 1, maxLen = 1, minLen = 1)
	private WordStockType wordStockType;

	// The mode is stored as given, with no null check.
	public WordStockCommand(WordStockType wordStockType) {
		this.wordStockType = wordStockType;
	}

}
