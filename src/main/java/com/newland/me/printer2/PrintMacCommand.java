/*
 * Sends print data under command 1B 50 together with MAC settings taken from a PrintContext, and
 * the reply is PrintMacResponse. The constructor first stores the print type. It then lets
 * applyMacContext fill the algorithm, key index, working key and MAC data. Last it stores the
 * data, which may hold up to 24*64 = 1536 bytes.
 */
package com.newland.me.printer2;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.ByteCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtype.module.common.printer.PrintContext;
import com.newland.mtype.module.common.printer.PrintMacCheckType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.Alignment;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

import java.util.Arrays;

@CommandEntity(code = { 0x1B, 0x50 }, response = PrintMacResponse.class)
public class PrintMacCommand extends AbstractCommand {
	// Byte values for printType, where 0x4D, 0x5A and 0x4A are the ASCII codes of the letters in
	// their names.
	public static final byte TYPE_M = 0x4D;
	public static final byte TYPE_Z = 0x5A;
	public static final byte TYPE_J = 0x4A;
	@PacketField(codec = ByteCodec.class, name = "", index = 0, maxLen = 1, minLen = 1)
	private byte printType;
	@PacketField(codec = ByteCodec.class, name = "", index = 1, maxLen = 1, minLen = 1)
	private byte algorithm;
	@PacketField(codec = IntCodec2.class, name = "", index = 2, maxLen = 1, minLen = 1)
	private int keytIndex;
	@PacketField(codec = ByteArrayCodec.class, name = "工作密钥(密文)", index = 3, maxLen = 24)
	private byte[] workingKey;
	// Always exactly eight bytes, aligned to the right.
	@PacketField(codec = ByteArrayCodec.class, name = "MAC DATA", index = 4, maxLen = 8, align=Alignment.RIGHT,minLen=8)
	private byte[] macData;
	@PacketField(codec = ByteArrayCodec.class, name = "Data", index = 5, maxLen = 24 * 64)
	private byte[] data;

	public PrintMacCommand(byte printType, PrintContext context, byte[] datas) {
		this.printType = printType;
		applyMacContext(context);
		this.data = datas;
	}

	// MAC_NONE sends algorithm 0xFF, eight 0xFF bytes of MAC data, key index 0 and an empty
	// working key. MAC_X99 sends algorithm 0x00 with the context's MAC data and its working key's
	// index and bytes. Any other algorithm throws UnsupportedOperationException, so the command is
	// never built, and a null context throws NullPointerException.
	private void applyMacContext(PrintContext context) {
		if (context.getAlgorithm() == PrintMacCheckType.MAC_NONE) {
			this.algorithm = (byte) 0xFF;
			this.macData = new byte[8];
			Arrays.fill(macData, (byte)0xFF);
			this.keytIndex = 0;
			this.workingKey = new byte[] {};
		} else if (context.getAlgorithm() == PrintMacCheckType.MAC_X99) {
			this.algorithm = (byte) 0x00;
			this.macData = context.getMacData();
			this.keytIndex = context.getWorkingKey().getIndex();
			this.workingKey = context.getWorkingKey().getWk();
		} else {
			throw new UnsupportedOperationException("not support mac algorithm:" + context.getAlgorithm());
		}
	}
}
