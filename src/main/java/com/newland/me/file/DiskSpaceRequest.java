/*
 * Asks the device for disk usage. No fields are declared, and the reply is decoded as
 * DiskSpaceResponse.
 */
package com.newland.me.file;

import com.newland.mtypex.command.CommandDefinition;
import com.newland.mtypex.device.AbstractCommandRequest;

@CommandDefinition(
        commandCode = {-0x3F, 0x0B},
        responseClass = DiskSpaceResponse.class
)
public class DiskSpaceRequest extends AbstractCommandRequest {

}
