/*
 * Holds the reply to TransparentDataRequest: a one-byte result code decoded to TransResultCode and
 * up to 1024 bytes of returned data.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.mtype.module.common.externalPin.TransResultCode;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class TransparentDataResponse extends CommandResponse {
    @CommandField(name = "响应结果", index = 0, maxLength = 1, minLength = 1, codec = TransResultCodeCodec.class)
    private TransResultCode transResultCode;

    /**
     * The 1024-byte bound comes from this annotation alone, and this class does not compare it
     * with the maximum length the request asked for.
     */
    @CommandField(name = "响应数据", index = 1, maxLength = 1024, codec = ByteArrayCodec.class)
    private byte[] respData;

    public TransResultCode getTransResultCode() {
        return transResultCode;
    }

    public byte[] getRespData() {
        return respData;
    }
}
