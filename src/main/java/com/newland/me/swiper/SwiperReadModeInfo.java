/*
 * Event raised while the reader opened by SwiperConfig is waiting. It carries the one byte named
 * 读卡方式及按键, which getReadMode returns as an int.
 */
package com.newland.me.swiper;

import com.newland.me.device.codec.IntCodec2;
import com.newland.mtypex.protocol.DeviceEvent;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * 刷卡事件返回的读卡方式信息
 */
@ResponseEntity
public class SwiperReadModeInfo extends DeviceEvent {
	private static final long SERIAL_VERSION = 7980345612313196552L;
	@PacketField(name = "读卡方式及按键", index = 0, maxLen = 1, fixedLen = 1, codec = IntCodec2.class)
	private int readMode;

	/**
	 * 返回信息的读卡类型
	 * 
	 * @return int 读卡方式及按键
	 */
	public int getReadMode() {
		return readMode;
	}
}
