package com.newland.me.protocol;

import com.newland.mtypex.instruction.AbstractResponse;
import com.newland.mtypex.instruction.InstructionResponse;

/**
 * 设置设备时钟响应
 */
@InstructionResponse
public class SetDateResponse extends AbstractResponse {
}
