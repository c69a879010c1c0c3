/*
 * Holds the disk usage reply as two fixed eight-byte fields, decoded by LongCodec in index order.
 * The total is derived from them rather than sent.
 */
package com.newland.me.file;

import com.newland.me.cmd.codec.LongCodec;
import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.CommandField;
import com.newland.mtypex.command.ResponseDefinition;

@ResponseDefinition
public class DiskSpaceResponse extends AbstractCommandResponse {
    /**
     * Index 0, so it is decoded before the used-space field.
     */
    @CommandField(
            name = "未使用磁盘空间",
            index = 0,
            maxLength = 8,
            fixedLength = 8,
            codec = LongCodec.class
    )
    private int unusedSpace;

    @CommandField(
            name = "使用磁盘空间",
            index = 1,
            maxLength = 8,
            fixedLength = 8,
            codec = LongCodec.class
    )
    private int usedSpace;

    public int getUsedSpace() {
        return usedSpace;
    }

    public int getUnusedSpace() {
        return unusedSpace;
    }

    /**
     * Adds the two decoded values in int arithmetic. For example, 300 used plus 700 unused gives
     * 1000.
     */
    public int getTotalSpace() {
        return usedSpace + unusedSpace;
    }
}
