package com.newland.me.iccard;

import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see IccActivateRequest
 *
 */
@ResponseDefinition
public class IccActivateResponse extends AbstractCommandResponse {
}
