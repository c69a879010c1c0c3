/*
 * Builds one step of a staged file or firmware update for command 0x1D 0x09. Each step carries a
 * stage byte, the current offset and the total file size as 4-byte arrays, and up to 1024 content
 * bytes. The constructor maps the stage first, then encodes the offset and size, and copies
 * content only when there is some to send.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.me.driver.codec.IntCodec2;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 文件更新请求
 */
@InstructionCommand(responseClass = FileUpdateResponse.class, sendCmd = {
        0x1D, 0x09 })
public class FileUpdateRequest extends AbstractRequest {

    @InstructionField(offset = 0, usernote = "请求状态", maxLength = 1, length = 1, codec = IntCodec2.class)
    private int requestState;


    /**
     * 文件内容偏移值
     */
    @InstructionField(offset = 2, maxLength = 4, length = 4, usernote = "内容偏移值", codec = ByteArrayCodec.class)
    private byte[] deviant;

    /**文件大小*/
    @InstructionField(offset = 3, maxLength = 4, length = 4, usernote = "文件大小", codec = ByteArrayCodec.class)
    private byte[] flieSize;


    /**
     * 应用内容
     */
    @InstructionField(offset = 1, maxLength = 1024, usernote = "应用/固件内容", codec = ByteArrayCodec.class)
    private byte[] content;

    public FileUpdateRequest(UpdateStage us, byte[] updateContent, int currentOffset, int contentLength, int fileSize) {

        // START, UPDATING and END map to 1, 2 and 3. A null stage makes the switch throw
        // NullPointerException before any field is set.
        switch (us) {
            case START: //程序更新开始
                this.requestState = 0x1;
                break;
            case UPDATING://更新中...
                this.requestState = 0x2;
                break;
            case END://程序更新结束
                this.requestState = 0x3;
                break;
            default: {
                throw new DeviceInvokeException("illegal argument!" + this.requestState);
            }
        }

        this.deviant = ISOUtils.intToBytes(currentOffset, 4, true);
        this.flieSize = ISOUtils.intToBytes(fileSize, 4, true);

        // Offset and size are already encoded at this point. A null array, a negative offset or a
        // length of 0 or less leaves content null, so such a step sends no content.
        if (updateContent == null || currentOffset < 0 || contentLength <= 0) {
            return;
        }

        this.content = new byte[contentLength];
        // Copies the first contentLength bytes of updateContent, not bytes starting at
        // currentOffset.
        System.arraycopy(updateContent, 0, this.content, 0, contentLength);
    }


}
