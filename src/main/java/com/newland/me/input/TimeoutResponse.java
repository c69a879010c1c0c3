/*
 * Reply to TimeoutCommand: one byte decoded by IntCodec2 into keyCode and read through getKeyCode.
 */
package com.newland.me.input;

import com.newland.me.command.codec.IntCodec2;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * 功能键响应<br>
 *
 */
@ResponseEntity
public class TimeoutResponse extends CommandResponse {

	@InstructionField(name = "键值", index = 0, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int keyCode;

	public int getKeyCode() {
		return keyCode;
	}
}
