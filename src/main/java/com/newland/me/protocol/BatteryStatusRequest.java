package com.newland.me.protocol;

import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 获取电池状态请求
 */
@InstructionCommand(sendCmd={0x1D,0x0C},responseClass=BatteryStatusResponse.class)
public class BatteryStatusRequest extends AbstractRequest {
}
