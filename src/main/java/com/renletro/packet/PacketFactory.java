package com.renletro.packet;

import com.renletro.apdu.Frame;

/**
 * Makes the frame that a command read from a connection is filled into.
 */
public class PacketFactory {

	public static Frame create(byte command) {
		return new Frame();
	}
}
