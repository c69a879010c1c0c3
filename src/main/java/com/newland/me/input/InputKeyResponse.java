/*
 * Holds each intermediate reply received while InputCommand runs: a function key, input bytes and
 * an optional key value, with getters that read the key value as text or numbers.
 */
package com.newland.me.input;

import com.newland.me.command.codec.ByteArrayCodec;
import com.newland.me.command.codec.ByteCodec;
import com.newland.mtype.DeviceRTException;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.IntermediateResponse;
import com.newland.mtypex.protocol.ResponseEntity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * 获取用户输入响应的显示内容response
 *
 */
@ResponseEntity
public class InputKeyResponse extends IntermediateResponse {
	
	@InstructionField(name = "返回的功能键", index = 0, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte functionKey;

	@InstructionField(name = "字符内容", index = 1, maxLen = 512, codec = ByteArrayCodec.class)
	private byte[] inputData;
	
	@InstructionField(name = "返回当前实际按键值", index = 2, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private Byte keyValue;
	
	public byte getFunctionKey(){
		return functionKey;
	}

	public BigDecimal getAmount() {
		// Same rule as the final reply: key value "5" gives 5 / 100 = 0.05, and null when no key
		// value arrived.
		return getText() == null ? null :new BigDecimal(getText()).divide(new BigDecimal("100")).setScale(2);
	}

	public BigDecimal getDecimalValue() {
		String text=getText();
		return text==null?null: new BigDecimal(getText());
	}

	/**
	 * Text comes from the single keyValue byte decoded as GBK, not from inputData; a null keyValue
	 * yields null.
	 */
	public String getText() {
		if(keyValue==null){
			return null;
		}
		try {
			return new String(new byte[]{keyValue},"gbk");
		} catch (UnsupportedEncodingException e) {
			throw new DeviceRTException(-100, "encoding failed!", e);
		}
	}

}
