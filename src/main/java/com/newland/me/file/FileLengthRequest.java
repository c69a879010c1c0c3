/*
 * Describes the file-length query. The file is named by its name, and the length returns in
 * FileLengthResponse.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.StringCodec;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see FileLengthResponse
 */
@CommandDefinition(
        commandCode = {-0x3F, 0x06},
        responseClass = FileLengthResponse.class
)
public class FileLengthRequest extends AbstractCommandRequest
{
    // A variable-length name with a maxLength of 128, encoded by StringCodec. FileDirectorImpl
    // passes the name it opened.
    @CommandField(
            name = "文件名称",
            index = 0,
            maxLength = 128,
            codec = StringCodec.class
    )
    String fileName;

    public FileLengthRequest(String fileName) {
        this.fileName = fileName;
    }
}
