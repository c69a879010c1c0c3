package com.newland.me.iccard;

import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see IccInitRequest
 * 
 */
@ResponseDefinition
public class IccInitResponse extends AbstractCommandResponse{

}
