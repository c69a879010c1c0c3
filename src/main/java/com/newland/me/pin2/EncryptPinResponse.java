/*
 * Holds the device's reply to EncryptPinRequest, filled by ByteArrayCodec. By index it holds a
 * one-byte read-card status, an eight-byte PIN block and a ten-byte KSN. The getters return the
 * stored arrays themselves, so a caller's edits show through.
 */
package com.newland.me.pin2;

import com.newland.me.cmd.codec.ByteArrayCodec;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.PacketField;
import com.newland.mtypex.protocol.ResponseEntity;

@ResponseEntity
public class EncryptPinResponse extends CommandResponse {
	@PacketField(codec = ByteArrayCodec.class, name = "KSN", index = 2, maxLen = 10, minLen = 10)
	private byte[] ksn;
	@PacketField(codec = ByteArrayCodec.class, name = "", index = 1, maxLen = 8, minLen = 8)
	private byte[] pinblock;
	@PacketField(codec = ByteArrayCodec.class, name = "", index = 0, maxLen = 1, minLen = 1)
	private byte[] readcardstatus;

	public byte[] getReadCardStatus() {
		return readcardstatus;
	}
	
	public byte[] getPinBlock() {
		return pinblock;
	}

	public byte[] getKsn() {
		return ksn;
	}
}
