/*
 * Holds the reply to the existence query as one decoded flag.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.BooleanCodec;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see ExistFileRequest
 */
@ResponseDefinition
public class ExistFileResponse extends AbstractCommandResponse {

    /**
     * Decoded by BooleanCodec from at most one byte, and read back through getExists.
     */
    @CommandField(
            name = "文件存在标志",
            index = 0,
            maxLength = 1,
            codec = BooleanCodec.class
    )
    boolean exists;

    public boolean getExists() {
        return exists;
    }
}
