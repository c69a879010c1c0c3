/*
 * Describes the delete-file command. The target is named by its file name, and the reply is
 * decoded as DeleteFileResponse.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.StringCodec;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see DeleteFileResponse
 */
@CommandDefinition(
        commandCode = {-0x3F, 0x07},
        responseClass = DeleteFileResponse.class
)
public class DeleteFileRequest extends AbstractCommandRequest {
    // A variable-length name with a maxLength of 128, encoded by StringCodec. No fixedLength is
    // set, so its size follows the string.
    @CommandField(
            name = "文件名称",
            index = 0,
            maxLength = 128,
            codec = StringCodec.class
    )
    String fileName;

    public DeleteFileRequest(String fileName) {
        this.fileName = fileName;
    }
}
