/*
 * Holds up to 1024 bytes returned for EmvTransTagsOperation and decodes them with that class's
 * packager, either into a new EmvCardInfo or into an EmvTransInfo.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * 获取交易相关数据的响应
 * 
 */
@ResponseEntity
public final class EmvTransDataResponse extends CommandResponse {

    /**
     * 返回请求数据
     */
    @PacketField(name = "交易相关数据", index = 0, maxLen = 1024, codec = ByteArrayCodec.class)
    private byte[] transData;

    public EmvCardInfo getCardInfo() {
        return EmvTransTagsOperation.emvpackager.unpack(transData, EmvCardInfo.class, null);
    }

    /**
     * Unlike getCardInfo, which passes null, this passes the caller's EmvTransInfo as the
     * packager's third argument and returns whatever the packager gives back.
     */
    public EmvTransInfo getTransInfo(EmvTransInfo transInfo) {
        return EmvTransTagsOperation.emvpackager.unpack(transData, EmvTransInfo.class, transInfo);
    }
    
}
