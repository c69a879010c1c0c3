package com.newland.me.protocol;

import com.newland.mtypex.instruction.InstructionCommand;
import com.newland.mtypex.request.AbstractRequest;

/**
 * 读取时钟请求
 */
@InstructionCommand(sendCmd={0x1D,0x05},responseClass=GetDateResponse.class)
public class GetDateRequest extends AbstractRequest {

}
