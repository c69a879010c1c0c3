/*
 * Sends command code 0x1a/18 with a one-byte main key index and up to 1024 bytes of key data, and
 * its reply is decoded as MainKeyLoadResponse.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandField;

@CommandEntity(code = {0x1a, 18}, responseClass = MainKeyLoadResponse.class)
public class MainKeyLoadRequest extends AbstractCommand {

    // Field indices in this request start at 1, and no field carries index 0.
    @CommandField(name = "主密钥索引", index = 1, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int mainKeyIndex;

    @CommandField(name = "密钥数据", index = 2, maxLength = 1024, codec = ByteArrayCodec.class)
    private byte[] data;

    public MainKeyLoadRequest(int mainKeyIndex, byte[] data) {
        this.mainKeyIndex = mainKeyIndex;
        this.data = data;
    }

}
