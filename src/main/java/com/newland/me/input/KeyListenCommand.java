package com.newland.me.input;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandEntity;

/**
 * 创建一个监听功能键的命令<br>
 *
 */
@CommandEntity(commandCode = {-79, 1}, response = KeyListenResponse.class)
public class KeyListenCommand extends AbstractCommand {

}
