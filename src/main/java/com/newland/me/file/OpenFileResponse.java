/*
 * Holds the reply to the open command: the handle that the later file commands send back.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.IntCodec;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see OpenFileRequest
 */
@ResponseDefinition
public class OpenFileResponse extends AbstractCommandResponse
{
    /**
     * Decoded by IntCodec from at most one byte. FileDirectorImpl keeps it in handler.
     */
    @CommandField(
            name = "文件句柄",
            index = 0,
            maxLength = 1,
            codec = IntCodec.class
    )
    int handle;

    public int getHandle() {
        return handle;
    }
}
