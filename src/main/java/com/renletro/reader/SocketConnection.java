/*
 * Wraps a socket in data streams and moves Frame objects over it. send encodes a frame and packs
 * it with PacketCodec before writing, while receive reads one delimited packet, unpacks it and
 * decodes it into the given frame. close can first send a 0xff command frame, then clears the
 * streams, after which send fails with an IOException.
 */
package com.renletro.reader;

import com.renletro.apdu.Frame;
import com.renletro.codec2.HexCodec;
import com.renletro.packet.PacketCodec;
import com.renletro.util.ByteUtils;
import com.renletro.util.IdGenerator;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class SocketConnection {
	private Socket socket;
	private Map params = new HashMap();
	protected String sessionKey = IdGenerator.generate();
	public DataInputStream input;
	public DataOutputStream output;
	protected String host;
	protected int port;

	/**
	 * With a null socket, or if getting the streams throws, input and output stay null, and send
	 * or receive later fail with IOException.
	 */
	protected SocketConnection(Socket socket) {
		this.socket = socket;
		if (this.socket != null) {
			try {
				input = new DataInputStream(socket.getInputStream());
				output = new DataOutputStream(socket.getOutputStream());
			} catch (IOException e) {
			}
			host = socket.getInetAddress().getHostAddress();
			port = socket.getPort();
		}
	}

	public static Frame readPacket(Frame frame, DataInputStream dis,  SocketConnection device) throws IOException {
		
		if (dis == null) {
			throw new IOException("无法获取输入流");
		}

		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] begin = new byte[1];
		dis.readFully(begin);
		bout.write(begin);
		byte[] lengthByte = new byte[2];
		dis.readFully(lengthByte);
		// The length counts the body plus 2, so a field of 10 means 8 body bytes and 12 bytes in
		// all with the start and end bytes; readFully throws EOFException if the peer closes
		// early.
		int len = ByteUtils.bytesToInt(false, 0, 2, lengthByte);
		bout.write(lengthByte);
		byte[] body = new byte[len - 2];
		dis.readFully(body);
		bout.write(body);
		byte[] endByte=new byte[1];
		dis.readFully(endByte);
		bout.write(endByte);
		// The unpacked payload must fit in 3000 bytes; only outLen[0] bytes are copied out for
		// decoding.
		byte[] dec = new byte[3000];
		short[] outLen = new short[1];
		
		bout.flush();
		System.out.println("接收数据:"+ (bout.toByteArray()).length+"\n"+HexCodec.bytesToHex(bout.toByteArray(), 1, 0, (bout.toByteArray()).length));
		int res = PacketCodec.unpack(bout.toByteArray(), (short) (bout.toByteArray()).length, dec, outLen, 2);
		if (res != 0) {
			throw new IOException("解包失败:" + res);
		}
		
		System.out.println("解包结果:"+res+"\n"+HexCodec.bytesToHex(dec, 1, 0, outLen[0]));
		byte[] result = new byte[outLen[0]];
		System.arraycopy(dec, 0, result, 0, outLen[0]);
		System.out.println("len:"+outLen[0]);
		frame.decode(result);
		return frame;
	
	}

	public static void writePacket(SocketConnection device, Frame frame, DataOutputStream out) throws IOException {
		byte[] bytes = frame.encode();
		System.out.println("读头数据:"+bytes.length+"\n"+HexCodec.bytesToHex(bytes, 1, 0, bytes.length));
		byte[] dec=new byte[4096];
		short[] outLen=new short[1];
		System.out.println("开始封包");
		// A nonzero pack result writes nothing and throws nothing, so the frame is not sent.
		int res=PacketCodec.pack(bytes, (short)bytes.length, dec, outLen, 2);
		System.out.println("组包结果:"+res+"len:"+outLen[0]+"\n"+HexCodec.bytesToHex(dec, 1, 0, outLen[0]));
		if (res == 0) {
			out.write(dec, 0, outLen[0]);
			out.flush();
		}
		
	}

	public Frame receive(Frame frame) throws IOException {
		return readPacket(frame, input,this);
	}

	public void close(boolean notify) {
		try {
			if (notify) {
				// A failure to send the closing frame is ignored, so the socket is still closed.
				send(new Frame().setCommand((byte) 0xff));
			}
		} catch (IOException e) {
		} finally {
			try {
				if (socket != null) {
					// Closing the socket also closes its streams, so the streams are closed
					// directly only when there is no socket.
					socket.close();
				} else {
					if (input != null) {
						input.close();
					}
					if (output != null) {
						output.close();
					}
				}
			} catch (IOException e) {
			}
			// Clearing the fields makes any later send throw instead of writing to a closed
			// stream.
			input = null;
			output = null;
			this.socket = null;
		}
	}

	public void send(Frame frame) throws IOException {
		DataOutputStream out = this.output;
		if (out == null) {
			throw new IOException("无法获取输出流");
		}

		if (frame != null) {
			writePacket(this, frame, out);
			return;
		}
		throw new IOException("服务端获取输出异常");
	}
}
