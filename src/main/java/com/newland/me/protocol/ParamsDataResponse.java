package com.newland.me.protocol;

import com.newland.mtypex.instruction.AbstractResponse;
import com.newland.mtypex.instruction.InstructionResponse;

/**
 * 写参数响应
 */
@InstructionResponse
public class ParamsDataResponse extends AbstractResponse {

}
