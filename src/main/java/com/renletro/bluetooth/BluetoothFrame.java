/*
 * Frame that carries raw bytes in payload with no framing of its own: encode returns the payload
 * as is, parse keeps the whole buffer whatever the offset, and the body accessors are redirected
 * to payload.
 */
package com.renletro.bluetooth;

import com.renletro.apdu.Frame;

import java.io.IOException;

public class BluetoothFrame extends Frame {
	private byte[] payload = new byte[0];
	
	/**
	 * Copies exactly size bytes from fromIndex; a negative size keeps the current payload.
	 */
	public BluetoothFrame setPayloadRange(int fromIndex, int size, byte... header) {
		if (size < 0) {
			return this;
		}
		payload = new byte[size];
		System.arraycopy(header, fromIndex, payload, 0, size);
		return this;
	}
	
	public BluetoothFrame setPayload(byte... header) {
		return setPayloadRange(0, header.length, header);
	}
	
	@Override
	public void parse(byte[] buffer, int offset) throws IOException {
		if (buffer == null) {
			throw new IOException("数据格式不正确");
		}
		setPayload(buffer);
	}
	
	@Override
	public byte[] encode() {
		return getBody();
	}
	
	@Override
	public Frame setBodyRange(int fromIndex, int size, byte[] header) {
		return setPayloadRange(fromIndex, size, header);
	}
	
	@Override
	public void decode(byte[] bytes) throws IOException {
		super.decode(bytes);
	}
	
	@Override
	public byte[] getBody() {
		return payload;
	}
	
	@Override
	public Frame setBody(byte[] header) {
		return setPayload(header);
	}
	
}
