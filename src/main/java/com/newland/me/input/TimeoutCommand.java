/*
 * Sends one four-byte timeout value under its own command code and expects a TimeoutResponse
 * carrying one key code.
 */
package com.newland.me.input;

import com.newland.me.command.codec.FourByteIntCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.InstructionField;

/**
 * 创建一个监听功能键指令<br>
 *
 */
@CommandEntity(commandCode = {-79, 2}, response = TimeoutResponse.class)
public class TimeoutCommand extends AbstractCommand {

	@InstructionField(name = "超时时间", index = 0, maxLen = 4, fixedLen = 4, codec = FourByteIntCodec.class)
	int timeOut;

    // Stores the timeout unchanged, with no range check.
    public TimeoutCommand(int timeOut){
        this.timeOut = timeOut;
    }
}
