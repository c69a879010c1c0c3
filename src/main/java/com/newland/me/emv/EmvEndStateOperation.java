/*
 * Builds the 0x1C 0x07 command that ends the EMV flow. It sends a one-byte end state followed by
 * the one-byte working mode, and the reply, EmvEndStateResponse, has no fields of its own.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteCodec;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

/**
 * 
 * 结束EMV流程
 */
@CommandEntity(code = { 0x1C, 0x07 }, responseClass = EmvEndStateResponse.class)
public class EmvEndStateOperation extends AbstractCommand {

	/**
	 * 
	 * 1：联机处理失败 0：联机处理成功
	 */
	@PacketField(name = "结束状态", index = 0, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte endState;
	
	//标识
	@PacketField(name = "标识", index = 1, maxLen = 1, fixedLen = 1, codec = EmvWorkingModeCodec.class)
	private EmvWorkingMode emvAlgorithmType;


	// Sends endState unchanged, so any byte, including values other than 0 and 1, reaches the
	// device as given.
	public EmvEndStateOperation(EmvWorkingMode emvAlgorithmType,byte endState) {
		this.endState = endState;
		this.emvAlgorithmType = emvAlgorithmType;
	}

	public EmvEndStateOperation(EmvWorkingMode emvAlgorithmType,boolean onlineSuccess) {
		// true maps to 0 and false to 1, following the field's convention that 0 means online
		// processing succeeded.
		this.endState = (byte) (onlineSuccess ? 0 : 1);
		this.emvAlgorithmType = emvAlgorithmType;
	}
}
