/*
 * Holds the reply to MainKeyLoadRequest: a two-byte answer code decoded as a String and an
 * eight-byte check value, and both getters return the fields themselves.
 */
package com.newland.me.pin;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.me.cmd.codec.StringCodec;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class MainKeyLoadResponse extends CommandResponse {
    @CommandField(name = "应答码", index = 0, maxLength = 2, minLength = 2, codec = StringCodec.class)
    private String answerCode;

    /**
     * Both length bounds are 8, so the check value is a fixed 8-byte field.
     */
    @CommandField(name = "Checkvalue", index = 1, maxLength = 8, minLength = 8, codec = ByteArrayCodec.class)
    private byte[] checkValue;

    /**
     * @return the answerCode
     */
    public String getAnswerCode() {
        return answerCode;
    }

    /**
     * @return the checkValue
     */
    public byte[] getCheckValue() {
        return checkValue;
    }
}
