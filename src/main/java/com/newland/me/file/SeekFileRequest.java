/*
 * Describes the seek command: a handle, an offset and a mode, sent in index order. They take two,
 * two and one bytes.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.ByteIntCodec;
import com.newland.me.cmd.codec.IntCodec;
import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see SeekFileResponse
 */
@CommandDefinition(
        commandCode = {-0x3F, 0x05},
        responseClass = SeekFileResponse.class
)
public class SeekFileRequest extends AbstractCommandRequest
{
    // A fixed two-byte handle encoded by IntCodec.
    @CommandField(
            name = "文件句柄",
            index = 0,
            maxLength = 2,
            fixedLength = 2,
            codec = IntCodec.class
    )
    int handle;
    // A fixed two-byte offset encoded by IntCodec. FileDirectorImpl.setPos passes its argument
    // here.
    @CommandField(
            name = "位移数",
            index = 1,
            maxLength = 2,
            fixedLength = 2,
            codec = IntCodec.class
    )
    int offset;
    // One byte through ByteIntCodec. FileDirectorImpl always sends 1.
    @CommandField(
            name = "偏移模式",
            index = 2,
            maxLength = 1,
            fixedLength = 1,
            codec = ByteIntCodec.class
    )
    int seekMode;

    // The arguments keep wire order: handle, offset, then mode.
    public SeekFileRequest(int handle, int offset, int seekMode) {
        this.handle = handle;
        this.offset = offset;
        this.seekMode = seekMode;
    }
}
