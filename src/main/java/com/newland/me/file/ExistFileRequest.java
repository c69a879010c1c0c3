/*
 * Describes the file-existence query: one name field is sent, and the flag comes back in
 * ExistFileResponse.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.StringCodec;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see ExistFileResponse
 */
@CommandDefinition(
        commandCode = {-0x3F, 0x08},
        responseClass = ExistFileResponse.class
)
public class ExistFileRequest extends AbstractCommandRequest {
    // A variable-length name with a maxLength of 128, encoded by StringCodec. There is no fixed
    // width, unlike the handle fields of the other file commands.
    @CommandField(
            name = "文件名称",
            index = 0,
            maxLength = 128,
            codec = StringCodec.class
    )
    String fileName;

    public ExistFileRequest(String fileName) {
        this.fileName = fileName;
    }
}
