/*
 * Holds the bytes returned by a read command.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see ReadFileRequest
 */
@ResponseDefinition
public class ReadFileResponse extends AbstractCommandResponse
{
    /**
     * Up to 1024 bytes, variable length, decoded by ByteArrayCodec. FileDirectorImpl copies them
     * into the caller's buffer.
     */
    @CommandField(
            name = "读取的数据",
            index = 0,
            maxLength = 1024,
            codec = ByteArrayCodec.class
    )
    byte[] data;

    public byte[] getData() {
        return data;
    }
}
