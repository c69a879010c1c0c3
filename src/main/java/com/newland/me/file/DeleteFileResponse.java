package com.newland.me.file;

import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see DeleteFileRequest
 */
@ResponseDefinition
public class DeleteFileResponse extends AbstractCommandResponse {
}
