package com.newland.me.file;

import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see RenameFileRequest
 */
@ResponseDefinition
public class RenameFileResponse extends AbstractCommandResponse {
}
