/*
 * Keeps the raw key data returned for a CAPK operation, up to 3096 bytes, and decodes it on demand
 * with EmvCapkOperation's packager. getCapkConfig reads one CAPublicKey, with no target object
 * supplied. getCapkList reads a raw List via unpackList with 2 as the third argument, where the
 * AID response passes 1.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtype.module.common.emv.CAPublicKey;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

import java.util.List;

/**
 * 获取终端公钥的响应
 * 
 */
@ResponseEntity
public final class EmvCapkResponse extends CommandResponse {

	@PacketField(name = "交易相关数据", index = 0, maxLen = 3096, codec = ByteArrayCodec.class)
	private byte[] transData;

	public CAPublicKey getCapkConfig() {
		return EmvCapkOperation.packager.unpack(transData, CAPublicKey.class, null);
	}

	public List getCapkList() {
		return EmvCapkOperation.packager.unpackList(transData, CAPublicKey.class, 2);
	}

}
