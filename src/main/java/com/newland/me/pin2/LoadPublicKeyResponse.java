/*
 * Decodes the reply to LoadPublicKeyRequest: a two-byte answer code turned into a LoadPKResultCode
 * and read through getResultCode.
 */
package com.newland.me.pin2;

import com.newland.mtype.module.common.pin.LoadPKResultCode;
import com.newland.mtypex.command.AbstractInstructionResponse;
import com.newland.mtypex.command.InstructionField;
import com.newland.mtypex.command.InstructionResponse;

@InstructionResponse
public class LoadPublicKeyResponse extends AbstractInstructionResponse {

    /**
     * LoadPKResultCodeMapper lists seven two-byte codes, matching the fixed width set here.
     */
    @InstructionField(name = "应答码", index = 0, maxLen = 2, minLen = 2, codec = LoadPKResultCodeMapper.class)
    private com.newland.mtype.module.common.pin.LoadPKResultCode resultCode;

    /**
     * @return the resultCode
     */
    public LoadPKResultCode getResultCode() {
        return resultCode;
    }

}
