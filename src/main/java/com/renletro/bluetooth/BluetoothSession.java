/*
 * Exchanges frames with a device over a pair of data streams given to of, with a null socket.
 * Outgoing frames are written by read(BluetoothFrame), which also remembers the bytes as lastSent.
 * readFrame uses that memory to decide whether to wait and possibly return nothing, then reads one
 * length-prefixed frame and wraps it whole in a BluetoothFrame. close shuts both streams and sets
 * them to null, after which readFrame throws.
 */
package com.renletro.bluetooth;

import com.renletro.apdu.Frame;
import com.renletro.util.ByteUtils;
import com.renletro.codec2.HexCodec;
import com.renletro.reader.Logger;
import com.renletro.socket.ConnectionListener;
import com.renletro.socket.Connection;
import com.renletro.socket.RequestFilter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class BluetoothSession extends Connection {
	private DataInputStream inputStream;
	private DataOutputStream outputStream;
	private byte[] lastSent = null;
	private String logTag = getClass().getName();
	
	private BluetoothSession() {
		super(null, null, null);
	}
	
	protected BluetoothSession(Socket s, ConnectionListener listener, RequestFilter filter) {
		super(s, listener, filter);
	}
	
	public static BluetoothSession of(DataInputStream inputStream, DataOutputStream outputStream) {
		BluetoothSession session = new BluetoothSession();
		session.inputStream = inputStream;
		session.outputStream = outputStream;
		return session;
	}
	
	/**
	 * Compares only the first min(len, s1.length, s2.length) bytes, so a shorter array that
	 * matches counts as equal: a 3-byte {01,00,00} matches drop5 over len 5. Two nulls are equal,
	 * one null is not.
	 */
	public static boolean prefixEquals(byte[] s1, byte[] s2, int len) {
		if (s1 == null && s2 == null) {
			return true;
		}
		if (s1 == null || s2 == null) {
			return false;
		}
		if (s1 == s2) {
			return true;
		}
		boolean result = true;
		for (int i = 0; i < s1.length && i < s2.length && i < len; ++i) {
			if (s1[i] != s2[i]) {
				result = false;
				break;
			}
		}
		return result;
	}
	
	public BluetoothFrame readFrame() throws IOException {
		if (inputStream == null) {
			throw new IOException("无法获取输入流");
		}
		// When the last frame sent starts with these bytes, waits 800 ms and returns null if
		// nothing has arrived instead of blocking in readFully; an interrupt only prints its stack
		// trace.
		byte[] drop5 = new byte[]{0x01, 0x00, 0x00, 0x05, 0x00};
		if (prefixEquals(lastSent, drop5, drop5.length)) {
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (inputStream == null || inputStream.available() == 0) {
				return null;
			}
		}
		byte[] header = new byte[2];
		inputStream.readFully(header);
		byte[] bodyLenBuffer = new byte[2];
		inputStream.readFully(bodyLenBuffer);
		// This length counts the whole frame including the 4 bytes already read, e.g. 10 means 6
		// more bytes follow; it is converted with flag true where Frame.parse passes false.
		int msgLen = ByteUtils.toInt(true, 0, 2, bodyLenBuffer);
		if (msgLen < header.length + bodyLenBuffer.length) {
			throw new IOException("数据格式不正确，长度应当不小于4");
		}
		byte[] buffer = new byte[msgLen];
		byte[] body = new byte[msgLen - 4];
		inputStream.readFully(body);
		System.arraycopy(header, 0, buffer, 0, header.length);
		System.arraycopy(bodyLenBuffer, 0, buffer, header.length, bodyLenBuffer.length);
		System.arraycopy(body, 0, buffer, header.length + bodyLenBuffer.length, body.length);
		Logger.logDebugWithTag(logTag, "receive from reader:" + HexCodec.bytesToHex(buffer, 0, 0, buffer.length));
		// The payload is the whole frame, header and length included.
		return new BluetoothFrame().setPayload(buffer);
	}
	
	public void read(BluetoothFrame resp) throws IOException {
		byte[] buffer;
		Logger.logDebugWithTag(logTag, "sent to reader:" + HexCodec.bytesToHex(resp.encode(), 0, 0, resp.encode().length));
		buffer = lastSent = resp.encode();
    	outputStream.write(buffer, 0, buffer.length);
		outputStream.flush();
	}
	
	@Override
	public Frame read() throws IOException {
		return readFrame();
	}
	
	@Override
	public void close(boolean sendBye) {
        try
	    {
	        // An IOException from sending the bye frame is swallowed so the streams are still
	        // closed in finally.
	        if (sendBye) {
	        	Frame bye = new Frame().setCommand((byte)0xFF);
	        	send(bye);
	        }
	    } catch (IOException e) {
	    } finally {
    		try {
    	        if(inputStream != null) {
    	            inputStream.close();
    	        }
    	        if(outputStream != null) {
    	            outputStream.close();
    	        }
    		} catch (IOException e) {
                System.out.println("socke已关闭");
    		}
	        inputStream = null;
	        outputStream = null;
	    }
	}
}
