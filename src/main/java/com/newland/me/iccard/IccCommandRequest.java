/*
 * Describes the command that carries raw data to a card: a slot byte, a card type byte, then the
 * payload. The card's answer comes back in IccCommandResponse.
 */
package com.newland.me.iccard;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.CardTypeCodec;
import com.newland.me.cmd.codec.CardSlotCodec;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see IccCommandResponse
 */
@CommandDefinition(
		commandCode={-0x1F,0x05},
		responseClass=IccCommandResponse.class
)
public class IccCommandRequest extends AbstractCommandRequest {
	// Index 0: the slot, turned into one fixed byte by CardSlotCodec.
	@CommandField(
			name = "卡Slot",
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
	private ICCardType iCCardType;

	// The payload, variable length, up to 1024 bytes, sent last through ByteArrayCodec.
	@CommandField(
			name = "数据",
			index = 2,
			maxLength = 1024,
			codec = ByteArrayCodec.class
	)
	private byte[] req;


    // The arguments keep wire order: slot, type, then payload.
    public IccCommandRequest(ICCardSlot slot, ICCardType iCCardType, byte[] req) {
        this.slot = slot;
        this.iCCardType = iCCardType;
        this.req = req;
    }
}
