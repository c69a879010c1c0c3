/*
 * Carries the device's reply to EmvDataTypeOperation as up to 1024 raw bytes. getData returns that
 * field itself, not a copy, and does no decoding.
 */
package com.newland.me.emv;

import com.newland.me.device.codec.ByteArrayCodec;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * EMV数据响应对象
 */
@ResponseEntity
public class EmvDataResponse extends CommandResponse {

    /**
     * 返回数据
     */
    @PacketField(name = "返回数据", index = 0, maxLen = 1024, codec = ByteArrayCodec.class)
    private byte[] data;

    public byte[] getData()
    {
        return data;
    }

}
