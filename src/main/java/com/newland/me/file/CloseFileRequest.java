/*
 * Describes the close-file command: the command framework reads the annotations to send the handle
 * and to decode the reply as CloseFileResponse.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.IntCodec;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see CloseFileResponse
 */
@CommandDefinition(
        commandCode = {-0x3F, 0x02},
        responseClass = CloseFileResponse.class
)
public class CloseFileRequest extends AbstractCommandRequest {
    // A fixed two-byte handle encoded by IntCodec. FileDirectorImpl fills it with the handle it
    // got when opening the file.
    @CommandField(
            name = "文件句柄",
            index = 0,
            maxLength = 2,
            fixedLength = 2,
            codec = IntCodec.class
    )
    int handle;

    public CloseFileRequest(int handle) {
        this.handle = handle;
    }
}
