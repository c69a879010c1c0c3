/*
 * Holds the reply to the position query as one fixed two-byte value.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.IntCodec;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see GetFilePositionRequest
 */
@ResponseDefinition
public class GetFilePositionResponse extends AbstractCommandResponse
{
    /**
     * Decoded by IntCodec from two bytes. FileDirectorImpl.getPos returns it unchanged.
     */
    @CommandField(
            name = "指针位置",
            index = 0,
            maxLength = 2,
            fixedLength = 2,
            codec = IntCodec.class
    )
    int position;

    public int getPosition() {
        return position;
    }
}
