/*
 * Sends command code 0x1a/16 with three one-byte fields: the working key's index, a key management
 * type encoded by KeyManageTypeCodec, and a stop bit type encoded by StopBitTypeCodec. The reply
 * is an empty PinKeyResponse.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtype.module.common.pin.StopBitType;
import com.newland.mtype.module.common.pin.WorkingKey;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandField;

@CommandEntity(code = {0x1a, 16}, responseClass = PinKeyResponse.class)
public class PinKeyRequest extends AbstractCommand {
    @CommandField(name = "波特率", index = 0, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int keyIndex;
    @CommandField(name = "密钥类型", index = 1, maxLength = 1, minLength = 1, codec = KeyManageTypeCodec.class)
    private KeyManageType pinManageType = KeyManageType.MKSK;
    @CommandField(name = "停止位", index = 2, maxLength = 1, minLength = 1, codec = StopBitTypeCodec.class)
    private StopBitType stopBit;

    // Only the working key's index is used, not its ciphertext, and the argument here always
    // replaces the MKSK initializer on pinManageType.
    public PinKeyRequest(StopBitType stopBit, WorkingKey workingKey,KeyManageType pinManageType) {
        this.keyIndex = workingKey.getIndex();
        this.stopBit = stopBit;
        this.pinManageType = pinManageType;
    }

}
