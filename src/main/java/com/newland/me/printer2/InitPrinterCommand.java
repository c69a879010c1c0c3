/*
 * Initializes the printer with command 1B 49, and its only field is the fixed IntCodec2 byte 0x30.
 * The device's reply is read as InitPrinterResponse.
 */
package com.newland.me.printer2;

import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

@CommandEntity(code = {0x1B,0x49},response = InitPrinterResponse.class)
public class InitPrinterCommand extends AbstractCommand{
	@PacketField(codec=IntCodec2.class,name="",index=0,maxLen=1,minLen=1)
	private int init=0x30;
	
	{
		this.init=0x30;
	}
	
}
