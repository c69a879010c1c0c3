/*
 * Builds the 0x1C 0x05 command that sends EMV transaction data to the device. The data is packed
 * from an EmvTransData in the constructor and followed by the one-byte working mode. The reply,
 * EmvTransInfoUpdate, is unpacked into EmvTransInfo with this class's static packager.
 */
package com.newland.me.emv;

import com.newland.me.emv2.EmvTransData;
import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.module.common.emv.EmvPackager;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

/**
 * EMV交易数据，包含交易相关数据
 * 
 */
@CommandEntity(code = { 0x1C, 0x05 }, responseClass = EmvTransInfoUpdate.class)
public class EmvTransDataOperation extends AbstractCommand {

	/**
	 * 交易相关数据
	 */
	@PacketField(name = "交易相关数据", index = 0, maxLen = 1024, codec = ByteArrayCodec.class)
	private byte[] transData;
	
	//标识
	@PacketField(name = "标识", index = 1, maxLen = 1, fixedLen = 1, codec = EmvWorkingModeCodec.class)
	private EmvWorkingMode emvAlgorithmType;

	// This field is not final, unlike the other operations' packagers. EmvTransInfoUpdate reads
	// it, so reassigning it changes how replies are decoded as well.
	static EmvPackager packager = ISOUtils.newEmvPackager();

	public EmvTransDataOperation(EmvWorkingMode emvAlgorithmType, EmvTransData trans) {
		this.transData = packager.pack(trans);
		this.emvAlgorithmType = emvAlgorithmType;
	}
}
