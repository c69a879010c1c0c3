/*
 * Describes the read command: a handle and a requested byte count, each two bytes. The bytes come
 * back in ReadFileResponse.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.IntCodec;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see ReadFileResponse
 */
@CommandDefinition(
        commandCode = {-0x3F, 0x03},
        responseClass = ReadFileResponse.class
)
public class ReadFileRequest extends AbstractCommandRequest
{
    // A fixed two-byte handle encoded by IntCodec, sent first.
    @CommandField(
            name = "文件句柄",
            index = 0,
            maxLength = 2,
            fixedLength = 2,
            codec = IntCodec.class
    )
    int handle;
    // The number of bytes asked for, sent as two bytes after the handle. FileDirectorImpl sets it
    // to the caller's buffer length.
    @CommandField(
            name = "读取长度",
            index = 1,
            maxLength = 2,
            fixedLength = 2,
            codec = IntCodec.class
    )
    int length;

    public ReadFileRequest(int handle, int length) {
        this.handle = handle;
        this.length = length;
    }
}
