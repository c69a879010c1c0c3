/*
 * Serves as the alternate reply to PinEntryRequest, which names it as its alternateResponseClass,
 * and carries a single one-byte function key value read through getFunctionKey.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.IntCodec2;
import com.newland.mtypex.protocol.AlternateResponse;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class PinEntryFunctionKeyResponse extends AlternateResponse {

    /**
     * 返回的功能键
     */
    @CommandField(name = "返回的功能键", index = 0, maxLength = 1, minLength = 1, codec = IntCodec2.class)
    private int functionKey;


    public int getFunctionKey() {
        return functionKey;
    }
}
