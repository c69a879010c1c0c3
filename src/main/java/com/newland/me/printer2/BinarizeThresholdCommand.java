/*
 * Sends a binarize threshold as one byte under command 1B 55, and BinarizeThresholdResponse
 * carries no fields.
 */
package com.newland.me.printer2;

import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code = { 0x1B, 0x55 }, response = BinarizeThresholdResponse.class)
public class BinarizeThresholdCommand extends AbstractCommand {

	// 二值化的阀值
	@PacketField(codec = IntCodec2.class, name = "二值化的阀值", index = 0, maxLen = 1, minLen = 1)
	private int threshold;

	// Only values above 255 throw IllegalArgumentException; up to 255 the value is stored for the
	// one-byte IntCodec2 field.
	public BinarizeThresholdCommand(int threshold) {
		if (threshold > 255) {
			throw new IllegalArgumentException("density should below to 0x0F!");
		}
		this.threshold = threshold;
	}
}
