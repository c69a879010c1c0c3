package com.newland.me.file;

import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see CloseFileRequest
 */
@ResponseDefinition
public class CloseFileResponse extends AbstractCommandResponse {
}
