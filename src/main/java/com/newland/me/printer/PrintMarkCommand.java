/*
 * Builds the same print request as PrintCommand, under the same command code, with a seventh
 * one-byte mark field after the data, and decodes its reply as PrintMarkResponse. Each constructor
 * sets the print type, derives the MAC fields from a PrintContext through loadContext and stores
 * the data.
 */
package com.newland.me.printer;

import com.newland.me.command.codec.ByteArrayCodec;
import com.newland.me.command.codec.ByteCodec;
import com.newland.me.command.codec.IntCodec2;
import com.newland.mtype.module.common.printer.PrintContext;
import com.newland.mtype.module.common.printer.PrintMacCheckType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.Alignment;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.InstructionField;

import java.util.Arrays;

/**
 * 打印Mark命令<br>
 */
@CommandEntity(commandCode = {0x1B, 0x50}, response = PrintMarkResponse.class)
public class PrintMarkCommand extends AbstractCommand {

	public static final byte PRINT_HEADER_A = (byte)'M';

	public static final byte PRINT_HEADER_B = (byte)'Z';

	public static final byte PRINT_HEADER_C = (byte)'J';

	public static final byte FLAG_ONE = (byte)1;

	public static final byte FLAG_TWO = (byte)2;

	@InstructionField(name = "算法标识", index = 1, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte algorithm;

	@InstructionField(name = "密钥索引", index = 2, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int keytIndex;

	@InstructionField(name = "MAC DATA", index = 4, maxLen = 8, fixedLen = 8, alignment = Alignment.RIGHT, codec = ByteArrayCodec.class)
	private byte[] macData;

	@InstructionField(name = "工作密钥(密文)", index = 3, maxLen = 24, codec = ByteArrayCodec.class)
	private byte[] workingKey;

	@InstructionField(name = "打印类型", index = 0, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte printType;
	
	@InstructionField(name = "Data", index = 5, maxLen = 6000, codec = ByteArrayCodec.class)
	private byte[] data;
	
	
	// Has the highest index of all the fields and is declared after data.
	@InstructionField(name = "mark(标识)", index = 6, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte mark;

	// Without a mark argument, the mark field keeps Java's default value of 0.
	public PrintMarkCommand(byte printType, PrintContext printContext, byte[] data) {
		this.printType = printType;
		loadContext(printContext);
		this.data = data;
	}
	
	public PrintMarkCommand(byte printType, PrintContext printContext, byte[] data,byte mark) {
		this.printType = printType;
		loadContext(printContext);
		this.data = data;
		this.mark = mark;
	}

	// MAC_NONE fills algorithm 0xff, eight 0xff MAC bytes, key index 0 and an empty working key.
	// MAC_X99 copies algorithm 0 together with the MAC data, key index and key bytes from the
	// context. Any other algorithm throws UnsupportedOperationException, and a null context throws
	// NullPointerException.
	private void loadContext(PrintContext printContext) {
		if (printContext.getAlgorithm() == PrintMacCheckType.MAC_NONE) {
			this.algorithm = (byte) 0xff;
			this.macData = new byte[8];
			Arrays.fill(this.macData, (byte) 0xff);
			this.keytIndex = 0;
			this.workingKey = new byte[0];
		} else if (printContext.getAlgorithm() == PrintMacCheckType.MAC_X99) {
			this.algorithm = 0;
			this.macData = printContext.getMacData();
			this.keytIndex = printContext.getWorkingKey().getIndex();
			this.workingKey = printContext.getWorkingKey().getWk();
		} else {
			throw new UnsupportedOperationException("not support mac algorithm:" + printContext.getAlgorithm());
		}
	}
}
