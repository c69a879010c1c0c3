/*
 * Describes an interactive input request whose seven annotated fields, in index order, carry a
 * four-byte timeout, the input mode, the minimum and maximum length, a display type, a title of up
 * to 20 units and body text of up to 512. The CommandEntity annotation pairs it with
 * InputKeyResponse as the intermediate reply and InputDataResponse as the final reply, and
 * createProcessor supplies the processor for the exchange.
 */
package com.newland.me.input;

import com.newland.me.command.DefaultSwiperCommand;
import com.newland.me.command.codec.DispTypeCodec;
import com.newland.me.command.codec.FourByteIntCodec;
import com.newland.me.command.codec.IntCodec2;
import com.newland.me.command.codec.StringCodec;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.command.AbstractInteractiveCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandProcessor;
import com.newland.mtypex.protocol.InstructionField;

/**
 * 获取输入字符命令
 *
 */

@CommandEntity(commandCode = {-79, 3}, response = InputDataResponse.class, intermediateResponse = InputKeyResponse.class)
public class InputCommand extends AbstractInteractiveCommand {
	
	// Values a caller may pass as mode; the constructor does not check mode against them.
	public final static int INPUT_MODE_1 = 1;
	
	public final static int INPUT_MODE_2 = 2;
	
	public final static int INPUT_MODE_3 = 3;
	
	public final static int INPUT_MODE_4 = 4;

	@InstructionField(name = "超时时间", index = 0, maxLen = 4, fixedLen = 4, codec = FourByteIntCodec.class)
	private int timeOut;
    
    @InstructionField(name = "数据输入格式", index = 1, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
    private int mode;
    
    @InstructionField(name = "字符输入最小长度", index = 2, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
    private int minLength;
    
    @InstructionField(name = "字符输入最大长度", index = 3, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
    private int maxLen;
    
    @InstructionField(name = "首行显示内容格式", index = 4, maxLen = 1, fixedLen = 1,codec = DispTypeCodec.class)
    private DispType dispType;
    
    @InstructionField(name = "首行显示内容",index = 5, maxLen = 20,codec = StringCodec.class)
    private String title;
    
    @InstructionField(name = "其余显示内容", index = 6, maxLen = 512, codec = StringCodec.class)
    private String content;
	
	// Stores every argument as given with no range checks, so minLength above maxLen, or a length
	// over 255 that cannot fit its one-byte field, reaches the codecs unchanged.
	public InputCommand(int timeOut,int mode, int minLength, int maxLen, DispType dispType, String title, String content) {
		this.timeOut = timeOut;
		this.mode = mode;
		this.minLength = minLength;
		this.maxLen = maxLen;
		this.dispType = dispType;
		this.title = title;
		this.content = content;
		
	}
	
	@Override
	public CommandProcessor createProcessor() {
		// Each call builds a new DefaultSwiperCommand, so every exchange gets its own processor
		// instance.
		return new DefaultSwiperCommand();
	}

}
