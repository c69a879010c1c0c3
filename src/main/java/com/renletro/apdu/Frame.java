/*
 * Builds and reads a binary frame laid out as a header (0x55 0xAA by default), a two-byte length,
 * a command byte, a status byte, the body and one checksum byte. Chainable setters fill the
 * fields. encode writes them in that order with the stored checksum, and parse fills them back
 * from received bytes. Subclasses reshape the body by overriding getBody, which encode calls, and
 * setBodyRange, which parse calls.
 */
package com.renletro.apdu;

import com.renletro.util.ByteUtils;
import com.renletro.socket.Connection;

import java.io.IOException;

public class Frame {
	protected byte[] header = {(byte)0x55,(byte)0xAA};
	protected byte[] body = new byte[0];
	protected byte command;
	protected byte status;
	protected byte checksum = 0x00;
	protected Connection transport;

	public Frame() {
	}
	
	public Frame setHeader(byte... header) {
		this.header = header;
		return this;
	}
	
	public Frame setCommand(byte command) {
		this.command = command;
		return this;
	}
	
	public Frame setStatus(byte status) {
		this.status = status;
		return this;
	}
	
	/**
	 * Copies size bytes from fromIndex into a new body, first clamping size to what remains in the
	 * array; a negative result keeps the current body, e.g. fromIndex 8 on a 5-byte array gives
	 * size -3 and no change.
	 */
	public Frame setBodyRange(int fromIndex, int size, byte... header) {
		if (fromIndex + size > header.length) {
			size = header.length - fromIndex;
		}
		if(size < 0) {
			return this;
		}
		body = new byte[size];
		System.arraycopy(header, fromIndex, body, 0, size);
		return this;
	}
	
	public Frame setBody(byte... header) {
		return setBodyRange(0, header.length, header);
	}
	
	public Frame setTransport(Connection transport) {
		this.transport = transport;
		return this;
	}
	
	public Frame setChecksum(byte checksum) {
		this.checksum = checksum;
		return this;
	}
	
	public void parse(byte[] buffer, int offset) throws IOException {
		// Negative offsets count as 0.
		if(offset <= 0) offset = 0;
		if (buffer == null || buffer.length - offset < 7) {
			throw new IOException("数据格式不正确，长度应当大于7");
		}
		byte[] hd = {buffer[0+offset], buffer[1+offset]};
		setHeader(hd);
		// The length field counts command and status plus the body, so the body is msgLen - 2
		// bytes from offset+6 and the checksum follows it; e.g. msgLen 5 gives body bytes
		// offset+6..8 and the checksum at offset+9, which the next check requires to lie inside
		// buffer.
		int msgLen = ByteUtils.toInt(false, 2+offset, 2, buffer) ;
		if (6 + offset + msgLen - 2 >= buffer.length) {
			throw new IOException("数据格式不正确，长度超出数据范围");
		}
		command = buffer[4+offset];
		status = buffer[5+offset];
		setBodyRange(6+offset, msgLen - 2, buffer);
		checksum = buffer[6+offset+msgLen-2];
	}
	
	public byte[] encode() {
		byte[] body = getBody();
		byte[] request = new byte[header.length + 2 + 2 + body.length + 1];
		int posBegin = 0;
    	System.arraycopy(header, 0, request, posBegin, header.length);
    	posBegin += header.length;
    	// The length counts the body plus command and status, matching the msgLen - 2 that parse
    	// takes off; only the first two bytes of the converted value are copied.
    	byte[] bodyLength = ByteUtils.toBytes(body.length + 2, false);
    	System.arraycopy(bodyLength, 0, request, posBegin, 2);
    	posBegin += 2;
    	request[posBegin] = command;
    	posBegin += 1;
    	request[posBegin] = status;
    	posBegin += 1;
    	System.arraycopy(body, 0, request, posBegin, body.length);
    	request[request.length - 1] = checksum;
    	return request;
	}
	
	public byte[] getBody() {
		return body;
	}
	
	public int getBodyLength() {
		return body == null ? 0 : body.length;
	}

	public byte getCommand() {
		return command;
	}

	public byte getStatus() {
		return status;
	}

	public void decode(byte[] bytes) throws IOException {
		parse(bytes, 0);
	}
}
