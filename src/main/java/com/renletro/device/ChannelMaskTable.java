/*
 * Holds a private static table of four channel mask values; no methods.
 */
package com.renletro.device;

import com.renletro.validation.DeviceBaseService;

public class ChannelMaskTable extends  DeviceBaseService{
	private static final int[] channelMasks = new int [] {0x10, 0x20, 0x80, 0x40};
}
