/*
 * Sets print density with command 1B 53, the same code LineSpaceCommand and WordStockCommand use.
 * Its fixed first byte, 0x42, sets this request apart from theirs.
 */
package com.newland.me.printer2;

import com.newland.me.cmd.codec.ByteCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code = { 0x1B, 0x53 }, response = DensityResponse.class)
public class DensityCommand extends AbstractCommand {

	// 命令码(定值为０x42)
	@PacketField(codec = ByteCodec.class, name = "", index = 0, maxLen = 1, minLen = 1)
	private byte type = 0x42;
	// 打印浓度
	@PacketField(codec = IntCodec2.class, name = "", index = 1, maxLen = 1, minLen = 1)
	private int density;

	// Values above 0x0F throw IllegalArgumentException, so 15 is accepted and 16 is not.
	public DensityCommand(int density) {
		if (density>0x0F) {
			throw new IllegalArgumentException("density should below to 0x0F!");
		}
		this.density = density;
	}
}
