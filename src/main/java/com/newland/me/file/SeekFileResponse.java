package com.newland.me.file;

import com.newland.mtypex.command.AbstractCommandResponse;
import com.newland.mtypex.command.ResponseDefinition;

/**
 * @see SeekFileRequest
 */
@ResponseDefinition
public class SeekFileResponse extends AbstractCommandResponse
{
}
