/*
 * Describes the card initialisation command: a slot byte then a card type byte. The reply is
 * decoded as IccInitResponse.
 */
package com.newland.me.iccard;

import com.newland.me.cmd.codec.CardTypeCodec;
import com.newland.me.cmd.codec.CardSlotCodec;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see IccInitResponse
 * 
 */
@CommandDefinition(
		commandCode={-0x1F,0x02},
		responseClass=IccInitResponse.class
)
public class IccInitRequest extends AbstractCommandRequest{
	// Index 0: the slot, turned into one fixed byte by CardSlotCodec.
	@CommandField(
		name = "卡槽类型",
		index = 0,
		maxLength = 1,
		fixedLength = 1,
		codec = CardSlotCodec.class
	)
	private ICCardSlot slot;
	// Index 1: the card type, turned into one fixed byte by CardTypeCodec.
	@CommandField(
		name = "卡类型",
		index = 1,
		maxLength = 1,
		fixedLength = 1,
		codec = CardTypeCodec.class
	)
	private ICCardType iccardType;

	// Stores both values in the annotated fields for encoding.
	public IccInitRequest(ICCardSlot slot, ICCardType iccardType){
		this.slot = slot;
		this.iccardType = iccardType;
	}
}
