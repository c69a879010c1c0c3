/*
 * Describes the card activation command: a slot and a card type, one byte each, encoded by their
 * own codecs. The reply is decoded as IccActivateResponse.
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
 * @see IccActivateResponse
 *
 */
@CommandDefinition(
		commandCode={-0x1F,0x04},
		responseClass=IccActivateResponse.class
)
public class IccActivateRequest extends AbstractCommandRequest {
    // Index 0: the slot, turned into one byte by CardSlotCodec.
    @CommandField(
            name = "卡Slot",
            index = 0,
            maxLength = 1,
            fixedLength = 1,
            codec = CardSlotCodec.class
    )
    private ICCardSlot slot;

    // Index 1: the card type, turned into one byte by CardTypeCodec.
    @CommandField(
            name = "卡类型",
            index = 1,
            maxLength = 1,
            fixedLength = 1,
            codec = CardTypeCodec.class
    )
    private ICCardType iCCardType;


    // Both values pass straight into the annotated fields the framework encodes.
    public IccActivateRequest(ICCardSlot slot, ICCardType iCCardType) {
        this.slot = slot;
        this.iCCardType = iCCardType;
    }
}
