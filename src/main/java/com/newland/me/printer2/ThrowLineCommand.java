/*
 * Feeds paper with command 1B 46, sending a throw type byte through ThrowTypeConverter and then a
 * one-byte distance.
 */
package com.newland.me.printer2;

import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtype.module.common.printer.ThrowType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code = {0x1B,0x46},response = ThrowLineResponse.class)
public class ThrowLineCommand extends AbstractCommand{
	@PacketField(codec=ThrowTypeConverter.class,name="",index=0,maxLen=1,minLen=1)
	private ThrowType throwType=ThrowType.BY_LINE;
	@PacketField(codec=IntCodec2.class,name="",index=1,maxLen=1,minLen=1)
	private int distance;
	
	// A null throwType keeps the default BY_LINE instead of sending null, and distance is stored
	// without a check.
	public ThrowLineCommand(ThrowType throwType,int distance){
		if (throwType != null) {
			this.throwType=throwType;
		}
		this.distance=distance;
	}
}
