/*
 * Decodes the reply to LoadWorkingKeyRequest into a two-byte answer code kept as text and an
 * eight-byte check value, each exposed by a getter.
 */
package com.newland.me.pin2;

import com.newland.me.instruction.codec.ByteArrayCodec;
import com.newland.me.instruction.codec.StringCodec;
import com.newland.mtypex.command.AbstractInstructionResponse;
import com.newland.mtypex.command.InstructionField;
import com.newland.mtypex.command.InstructionResponse;

@InstructionResponse
public class LoadWorkingKeyResponse extends AbstractInstructionResponse {

    /**
     * Unlike LoadPublicKeyResponse, this code is not mapped to an enum, so callers compare the
     * string themselves.
     */
    @InstructionField(name = "应答码", index = 0, maxLen = 2, minLen = 2, codec = StringCodec.class)
    private String answerCode;

    @InstructionField(name = "Checkvalue", index = 1, maxLen = 8, minLen = 8, codec = ByteArrayCodec.class)
    private byte[] checkvalue;

    /**
     * @return the answerCode
     */
    public String getAnswerCode() {
        return answerCode;
    }

    /**
     * @return the checkvalue
     */
    public byte[] getCheckvalue() {
        // Returns the array itself, so a caller that modifies it changes this response's field.
        return checkvalue;
    }

}
