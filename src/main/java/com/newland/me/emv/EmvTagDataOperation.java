/*
 * Builds the 0x1C 0x08 command that requests application data for a list of EMV tags. The tag list
 * is packed into bytes once, in the constructor, and sent before the one-byte working mode. The
 * reply, EmvTransInfoResult, is unpacked into an EmvTransInfo with this class's packager.
 */
package com.newland.me.emv;

import com.newland.me.emv2.EmvTagList;
import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.module.common.emv.EmvPackager;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.PacketField;

/**
 * 客户端请求EMV子系统,根据TAG列表，获取应用程序相关数据
 * 
 */
@CommandEntity(code = { 0x1C, 0x08 }, responseClass = EmvTransInfoResult.class)
public class EmvTagDataOperation extends AbstractCommand {

	/**
	 * 标签数据
	 */
	@PacketField(name = "标签数据", index = 0, maxLen = 1024, codec = ByteArrayCodec.class)
	private byte[] tagData;
	
	//标识
	@PacketField(name = "标识", index = 1, maxLen = 1, fixedLen = 1, codec = EmvWorkingModeCodec.class)
	private EmvWorkingMode emvAlgorithmType;

	// EmvTransInfoResult also reads this packager, so the tag request and its result share one
	// instance.
	final static EmvPackager packager = ISOUtils.newEmvPackager();

	public EmvTagDataOperation(EmvWorkingMode emvAlgorithmType, EmvTagList list) {
		// Packing happens here, so later changes to the list object do not alter this command's
		// payload.
		this.tagData = packager.pack(list);
		this.emvAlgorithmType = emvAlgorithmType;
	}
}
