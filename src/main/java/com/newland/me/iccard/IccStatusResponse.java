/*
 * Turns a fixed eight-byte status reply into a map from slot to slot state, one byte per position.
 * Positions 0 to 5 name slots, and byte values 0 to 2 name states.
 */
package com.newland.me.iccard;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardSlotState;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

import java.util.HashMap;
import java.util.Map;

/**
 * @see IccStatusRequest
 *
 */
@ResponseDefinition
public class IccStatusResponse extends AbstractCommandResponse {

	@CommandField(
			name = "卡状态State",
			index = 0,
			maxLength = 0x08,
			fixedLength = 0x08,
			codec = ByteArrayCodec.class
	)
	private byte[] responseArr;
	
	/**
	 * Positions 0 to 2 give IC1 to IC3, and 3 to 5 give SAM1 to SAM3. Any other position gives
	 * null.
	 */
	private ICCardSlot toSlot(int index){
		ICCardSlot slot = null;
		switch(index){
			case 0:
				slot = ICCardSlot.IC1;
				break;
			case 1:
				slot = ICCardSlot.IC2;
				break;
			case 2:
				slot = ICCardSlot.IC3;
				break;
			case 3:
				slot = ICCardSlot.SAM1;
				break;
			case 4:
				slot = ICCardSlot.SAM2;
				break;
			case 5:
				slot = ICCardSlot.SAM3;
				break;
		}
		return slot;
	}
	
	/**
	 * Only values 0, 1 and 2 map to a state. Any other value gives null.
	 */
	private ICCardSlotState toSlotState(byte code){
		ICCardSlotState state = null;
		switch(code){
		case 0:
			state = ICCardSlotState.NO_CARD;
			break;
		case 1:
			state = ICCardSlotState.CARD_INSERTED;
			break;
		case 2:
			state = ICCardSlotState.CARD_POWERED;
			break;
		}
		return state;
	}

	/**
	 * Reads every byte of responseArr. With eight bytes, positions 6 and 7 both give the null key,
	 * so the later one overwrites the earlier. For example, a byte of 2 at position 3 maps SAM1 to
	 * CARD_POWERED.
	 */
	public Map getSlotStates() {
		Map map = new HashMap();
		for (int index = 0; index < responseArr.length; index++) {
			map.put(toSlot(index), toSlotState(responseArr[index]));
		}
		return map;
	}
	
}
