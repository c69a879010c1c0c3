/*
 * Builds one step of a staged update for command 0x1D 0x09 with only a stage byte and up to 1024
 * content bytes. Unlike a file update step, it sends no offset or file size. The constructor maps
 * the stage first and then copies content only when there is some to send.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.ByteArrayCodec;
import com.newland.me.driver.codec.IntCodec2;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 文件更新请求
 */
@InstructionCommand(responseClass = SegmentUpdateResponse.class, sendCmd = {
        0x1D, 0x09 })
public class SegmentUpdateRequest extends AbstractRequest {

    @InstructionField(offset = 0, usernote = "请求状态", maxLength = 1, length = 1, codec = IntCodec2.class)
    private int requestState;

    /**
     * 应用内容
     */
    @InstructionField(offset = 1, maxLength = 1024, usernote = "应用/固件内容", codec = ByteArrayCodec.class)
    private byte[] content;

    public SegmentUpdateRequest(UpdateStage us, byte[] updateContent, int currentOffset, int contentLength) {

        //设置阶段参数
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

        // currentOffset is only checked for being negative and is never sent. A null array or a
        // length of 0 or less leaves content null, so the step carries the stage byte alone.
        if (updateContent == null || currentOffset < 0 || contentLength <= 0) {
            return;
        }

        this.content = new byte[contentLength];
        // Copies the first contentLength bytes of updateContent.
        System.arraycopy(updateContent, 0, this.content, 0, contentLength);
    }


}
