/*
 * Sets line spacing with command 1B 53 and the fixed subtype byte 0x45, followed by the spacing as
 * one IntCodec2 byte.
 */
package com.newland.me.printer2;

import com.newland.me.cmd.codec.ByteCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code={0x1B,0x53},response = LineSpaceResponse.class)
public class LineSpaceCommand extends AbstractCommand {
	@PacketField(codec=ByteCodec.class,name="",index=0,maxLen=1,minLen=1)
	private byte type=0x45;
	@PacketField(codec=IntCodec2.class,name="",index=1,maxLen=1,minLen=1)
	private int lineSpace;
	
	// The constructor applies no range check of its own to lineSpace.
	public LineSpaceCommand(int lineSpace){
		this.lineSpace=lineSpace;
	}
}
