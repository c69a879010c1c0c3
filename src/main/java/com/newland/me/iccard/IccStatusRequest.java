package com.newland.me.iccard;

import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.device.AbstractCommandRequest;

/**
 * @see IccStatusResponse
 *
 */
@CommandDefinition(
		commandCode={-0x1F,0x01},
		responseClass=IccStatusResponse.class
)
public class IccStatusRequest extends AbstractCommandRequest {
}
