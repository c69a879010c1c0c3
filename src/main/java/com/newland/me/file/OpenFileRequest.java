/*
 * Describes the open-file command: a name followed by a one-byte mode. The handle comes back in
 * OpenFileResponse, and later commands reuse it.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.ByteIntCodec;
import com.newland.me.cmd.codec.StringCodec;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see OpenFileResponse
 */
@CommandDefinition(
        commandCode = {-0x3F, 0x01},
        responseClass = OpenFileResponse.class
)
public class OpenFileRequest extends AbstractCommandRequest
{
    // Index 0, so the name is sent first. It is variable length, with a maxLength of 128, through
    // StringCodec.
    @CommandField(
            name = "文件名称",
            index = 0,
            maxLength = 128,
            codec = StringCodec.class
    )
    String fileName;
    // A single byte encoded by ByteIntCodec. FileDirectorImpl always passes 1.
    @CommandField(
            name = "打开模式",
            index = 1,
            maxLength = 1,
            fixedLength = 1,
            codec = ByteIntCodec.class
    )
    int mode;

    public OpenFileRequest(String fileName, int mode) {
        this.fileName = fileName;
        this.mode = mode;
    }
}
