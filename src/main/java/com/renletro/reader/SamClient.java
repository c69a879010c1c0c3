/*
 * Connects over TCP to the server given by setServerInfo and relays Frame exchanges. connect
 * either keeps a raw SocketConnection for one access account or opens a Connection session with a
 * LoginRequest. transceive and disconnect test the stored accessAccount to pick the matching
 * channel. Each state change is passed to the listener through setState.
 */
package com.renletro.reader;

import com.renletro.apdu.Frame;
import com.renletro.util.ByteUtils;
import com.renletro.crypto.CryptoUtil;
import com.renletro.socket.Connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SamClient {
	private String tag = "ReaderServer";

	private int state = 4;

	private ReaderServerInfo serverInfo;

	private String accessAccount = "";

	private Connection session;

	private SocketConnection channel;
	private ReaderStateListener stateListener;

	public SamClient(ReaderStateListener listener) {
		this.stateListener = listener;
	}

	public int connect(ManagerInfo managerInfo) {
		// Returns -2 when there is no manager info or setServerInfo was never called.
		if ((managerInfo == null) || (this.serverInfo == null)) {
			return -2;
		}
		Logger.logInfoWithTag(this.tag, "正在连接后台...  " + this.serverInfo.host() + "  " + this.serverInfo.port());
		ConsoleLog.print("正在连接后台...  " + this.serverInfo.host() + "  " + this.serverInfo.port());
		try {
			setState(5);
			Socket socket = new Socket();
			socket.setTcpNoDelay(true);
			// Reads block for at most 3 seconds, while the connect attempt itself is given 5
			// seconds.
			socket.setSoTimeout(3000);
			socket.bind(null);

			socket.connect(new InetSocketAddress(this.serverInfo.host(), this.serverInfo.port()), 5000);
			// This account talks over the raw socket without a session handshake
			if (managerInfo.accessAccount().equals("unicom_china")) {
				this.accessAccount = managerInfo.accessAccount();
				this.channel = new SocketConnection(socket);
				setState(6);
				return 0;
			}
			this.accessAccount = "";
			this.session = Connection.open(socket, null, new LoginRequest(managerInfo, this.serverInfo));

			// State moves to 6 only when this returns 0, and any other result is passed back
			// unchanged.
			int result = this.session.applyFilter(null);
			if (result == 0) {
				setState(6);
			}
			return result;
		} catch (Throwable e) {
			e.printStackTrace();
			// Any failure, including a connect timeout or a thrown login error, resets state to 4
			// and makes connect return -9.
			setState(4);
		}
		return -9;
	}

	public Frame transceive(Frame frame) {
		try {
			byte checksum = 16;
			frame.setChecksum(checksum);
			if (this.accessAccount.equals("unicom_china")) {
				this.channel.send(frame);
				frame = this.channel.receive(frame);
			} else {

				this.session.send(frame);
				frame = this.session.read(frame);
			}
			return frame;
		} catch (IOException e) {
			e.printStackTrace();
		} finally
                {
			// State is set to 6 after every exchange, even one that failed and returned null.
			setState(6);
		}
		return null;
	}

	public ReaderServerInfo getServerInfo() {
		return this.serverInfo;
	}

	public SamClient setServerInfo(ReaderServerInfo serverInfo) {
		this.serverInfo = serverInfo;
		Logger.logDebugWithTag(this.tag, "切换后台服务器：" + serverInfo);
		return this;
	}

	protected void setState(int newState) {
		this.state = newState;
		if (this.stateListener != null)
			this.stateListener.stateChanged(newState);
	}

	public void disconnect() {
		if (this.accessAccount.equals("unicom_china")) {
			try {
				// Send a close command and drain the server's reply before closing the channel
				byte[] cmd = new byte[2000];
				short[] cmdLen = new short[1];
				CryptoUtil.buildCommand(new byte[0], (short) 0, cmd, cmdLen, 1);
				this.channel.output.write(cmd, 0, cmdLen[0]);
				this.channel.output.flush();

				// The reply is read as 1 lead byte, a 2-byte length, length-2 further bytes and 1
				// trailing byte, so a length of 10 reads 8 middle bytes.
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				byte[] head = new byte[1];
				this.channel.input.readFully(head);
				reply.write(head);
				head = new byte[2];
				this.channel.input.readFully(head);
				int length = ByteUtils.bytesToInt(false, 0, 2, head);
				reply.write(head);
				// A length below 2 gives a negative array size, which falls into the catch below.
				byte[] tail = new byte[length - 2];
				this.channel.input.readFully(tail);
				reply.write(tail);
				tail = new byte[1];
				this.channel.input.readFully(tail);
				reply.write(tail);

				if (this.channel != null) {
					this.channel.close(false);
					this.channel = null;
				}
				setState(4);
			} catch (Exception e) {
				e.printStackTrace();
				try {
					if (this.channel != null) {
						this.channel.close(false);
					}
				} catch (Exception closeError) {
					closeError.printStackTrace();
				}
				this.channel = null;
				setState(4);
			}
		} else if (this.session != null) {
			this.session.close(true);
			this.session = null;
			setState(4);
		}
	}
}
