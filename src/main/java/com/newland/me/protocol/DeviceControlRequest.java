/*
 * Builds the device control instruction, which carries one action byte. Callers outside the
 * package get instances only from the two factories, because the constructor is protected:
 * startCommand sends 1 and stopCommand sends 2.
 */
package com.newland.me.protocol;

import com.newland.me.driver.codec.IntCodec2;
import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.instruction.InstructionField;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 设备控制指令
 */
@InstructionCommand(sendCmd={0x1D,0x0B},responseClass=DeviceControlResponse.class)
public class DeviceControlRequest extends AbstractRequest {

    // IntCodec2 writes this value as the single byte that the annotation allows.
    @InstructionField(offset = 0, maxLength = 1, length = 1, usernote = "行为指示", codec = IntCodec2.class)
    private int cmd;

    protected DeviceControlRequest(int cmd) {
        this.cmd = cmd;
    }

    /**
     * 启动命令
     *
     * @return 行为指示为1的请求
     */
    public static DeviceControlRequest startCommand() {
        return new DeviceControlRequest(1);
    }

    /**
     * 停止命令
     *
     * @return 行为指示为2的请求
     */
    public static DeviceControlRequest stopCommand() {
        return new DeviceControlRequest(2);
    }

}
