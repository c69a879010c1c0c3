/*
 * Requests printer status with command 1B 47 and the single fixed byte 0x53, and the reply is
 * decoded as PrinterStatusResponse. There is no constructor, so every instance sends the same
 * packet.
 */
package com.newland.me.printer2;

import com.newland.me.cmd.codec.ByteCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code = {0x1B, 0x47} , response = PrinterStatusResponse.class)
public class GetStatusCommand extends AbstractCommand{
	@PacketField(codec=ByteCodec.class,name="",index=0,maxLen=1,minLen=1)
	private byte getStatus=(byte)0x53;
}
