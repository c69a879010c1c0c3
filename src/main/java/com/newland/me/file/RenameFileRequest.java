/*
 * Describes the rename command: the current name, then the new name, in index order. The reply is
 * decoded as RenameFileResponse.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.StringCodec;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see RenameFileResponse
 */
@CommandDefinition(
        commandCode = {-0x3F, 0x09},
        responseClass = RenameFileResponse.class
)
public class RenameFileRequest extends AbstractCommandRequest {
    // Index 0: the existing name, variable length, with a maxLength of 128.
    @CommandField(
            name = "原文件名",
            index = 0,
            maxLength = 128,
            codec = StringCodec.class
    )
    String oldName;
    // Index 1, sent after the old name, with the same 128 maxLength and StringCodec.
    @CommandField(
            name = "新文件名",
            index = 1,
            maxLength = 128,
            codec = StringCodec.class
    )
    String newName;

    public RenameFileRequest(String oldName, String newName) {
        this.oldName = oldName;
        this.newName = newName;
    }
}
