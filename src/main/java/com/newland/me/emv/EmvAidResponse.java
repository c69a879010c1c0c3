/*
 * Keeps the raw AID payload, up to 3096 bytes, and decodes it on demand with EmvAidOperation's
 * packager. getAidConfig reads a single AIDConfig. getAidConfigList reads a raw List, passing 1 as
 * unpackList's third argument where the CAPK response passes 2.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtype.module.common.emv.AIDConfig;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

import java.util.List;

/**
 * 获取终端AID的响应
 * 
 */
@ResponseEntity
public final class EmvAidResponse extends CommandResponse {

	@PacketField(name = "交易相关数据", index = 0, maxLen = 3096, codec = ByteArrayCodec.class)
	private byte[] transData;

	public AIDConfig getAidConfig() {
		return EmvAidOperation.packager.unpack(transData, AIDConfig.class, null);
	}

	public List getAidConfigList() {
		return EmvAidOperation.packager.unpackList(transData, AIDConfig.class, 1);
	}
}
