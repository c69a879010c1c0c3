/*
 * Reply to EmvTransDataOperation, holding the post-transaction data as raw bytes. unpackTransInfo
 * decodes them with EmvTransDataOperation's packager, handing over the caller's EmvTransInfo and
 * casting the result back to that type.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * 获取交易后的数据
 * 
 */
@ResponseEntity
public final class EmvTransInfoUpdate extends CommandResponse {

	/**
	 * 返回交易后数据
	 */
	@PacketField(name = "交易相关数据", index = 0, maxLen = 1024, codec = ByteArrayCodec.class)
	private byte[] params;

	public EmvTransInfo unpackTransInfo(EmvTransInfo transInfo) {
		return (EmvTransInfo) EmvTransDataOperation.packager.unpack(this.params, EmvTransInfo.class, transInfo);
	}
}
