/*
 * Reply to EmvTagDataOperation. The raw tag data is kept as bytes and turned into an EmvTransInfo
 * only when getTransInfo runs, using EmvTagDataOperation's packager with no existing object
 * supplied.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * EMV交易结构
 * 
 */
@ResponseEntity
public class EmvTransInfoResult extends CommandResponse {
	/**
	 * 交易相关数据
	 */
	@PacketField(name = "交易相关数据", index = 0, maxLen = 1024, codec = ByteArrayCodec.class)
	private byte[] transData;

	public EmvTransInfo getTransInfo() {
		return EmvTagDataOperation.packager.unpack(transData, EmvTransInfo.class, null);
	}
}
