/*
 * Passes data through with command code 0x1a/0x16, sending a two-byte maximum reply length, a
 * two-byte timeout in milliseconds and up to 1024 bytes of payload; the reply is a
 * TransparentDataResponse.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.IntCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandField;

/**
 * The second code byte is hexadecimal 0x16, which is 22, so it differs from the decimal 16 used by
 * PinKeyRequest.
 */
@CommandEntity(code = {0x1a, 0x16}, responseClass = TransparentDataResponse.class)
public class TransparentDataRequest extends AbstractCommand {
    /**
     * 接收的最大长度
     */
    @CommandField(name = "接收的最大长度", index = 1, maxLength = 2, minLength = 2, codec = IntCodec.class)
    private int respDataLength;

    @CommandField(name = "超时时间ms", index = 2, maxLength = 2, minLength = 2, codec = IntCodec.class)
    private int timeout;

    /**
     * 透传数据
     */
    @CommandField(name = "透传数据", index = 3, maxLength = 1024, codec = ByteArrayCodec.class)
    private byte[] data;

    public TransparentDataRequest(int respDataLength, int timeout, byte[] data) {
        this.respDataLength = respDataLength;
        this.timeout = timeout;
        this.data = data;
    }
}
