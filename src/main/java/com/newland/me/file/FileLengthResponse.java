/*
 * Holds the reply to the length query as one fixed eight-byte value decoded by LongCodec.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.LongCodec;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see FileLengthRequest
 */
@ResponseDefinition
public class FileLengthResponse extends AbstractCommandResponse
{
    /**
     * Decoded from eight bytes into this int. FileDirectorImpl.length returns it.
     */
    @CommandField(
            name = "文件长度",
            index = 0,
            maxLength = 8,
            fixedLength = 8,
            codec = LongCodec.class
    )
    int length;

    public int getLength() {
        return length;
    }
}
