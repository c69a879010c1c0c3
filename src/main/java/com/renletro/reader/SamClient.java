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

	public SamClient(ReaderStateListener paramReaderStateListener) {
		this.stateListener = paramReaderStateListener;
	}

	public int connect(ManagerInfo paramGlobalConfig) {
		if ((paramGlobalConfig == null) || (this.serverInfo == null)) {
			return -2;
		}
		Logger.logInfoWithTag(this.tag, "正在连接后台...  " + this.serverInfo.host() + "  " + this.serverInfo.port());
		ConsoleLog.print("正在连接后台...  " + this.serverInfo.host() + "  " + this.serverInfo.port());
		try {
			setState(5);
			Socket localSocket = new Socket();
			localSocket.setTcpNoDelay(true);
			localSocket.setSoTimeout(3000);
			localSocket.bind(null);

			localSocket.connect(new InetSocketAddress(this.serverInfo.host(), this.serverInfo.port()), 5000);
			// This account talks over the raw socket without a session handshake
			if (paramGlobalConfig.accessAccount().equals("unicom_china")) {
				this.accessAccount = paramGlobalConfig.accessAccount();
				this.channel = new SocketConnection(localSocket);
				setState(6);
				return 0;
			}
			this.accessAccount = "";
			this.session = Connection.open(localSocket, null, new LoginRequest(paramGlobalConfig, this.serverInfo));

			int i = this.session.applyFilter(null);
			if (i == 0) {
				setState(6);
			}
			return i;
		} catch (Throwable localThrowable) {
			localThrowable.printStackTrace();
			setState(4);
		}
		return -9;
	}

	public Frame transceive(Frame paramFrame) {
		try {
			byte i = 16;
			paramFrame.setChecksum(i);
			if (this.accessAccount.equals("unicom_china")) {
				this.channel.send(paramFrame);
				paramFrame = this.channel.receive(paramFrame);
			} else {

				this.session.send(paramFrame);
				paramFrame = this.session.read(paramFrame);
			}
			return paramFrame;
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		} finally
                {
			setState(6);
		}
		return null;
	}

	public ReaderServerInfo getServerInfo() {
		return this.serverInfo;
	}

	public SamClient setServerInfo(ReaderServerInfo paramReaderServerInfo) {
		this.serverInfo = paramReaderServerInfo;
		Logger.logDebugWithTag(this.tag, "切换后台服务器：" + paramReaderServerInfo);
		return this;
	}

	protected void setState(int paramInt) {
		this.state = paramInt;
		if (this.stateListener != null)
			this.stateListener.stateChanged(paramInt);
	}

	public void disconnect() {
		if (this.accessAccount.equals("unicom_china")) {
			try {
				// Send a close command and drain the server's reply before closing the channel
				byte[] arrayOfByte1 = new byte[2000];
				short[] arrayOfShort = new short[1];
				CryptoUtil.buildCommand(new byte[0], (short) 0, arrayOfByte1, arrayOfShort, 1);
				this.channel.output.write(arrayOfByte1, 0, arrayOfShort[0]);
				this.channel.output.flush();

				ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
				byte[] arrayOfByte2 = new byte[1];
				this.channel.input.readFully(arrayOfByte2);
				localByteArrayOutputStream.write(arrayOfByte2);
				arrayOfByte2 = new byte[2];
				this.channel.input.readFully(arrayOfByte2);
				int i = ByteUtils.bytesToInt(false, 0, 2, arrayOfByte2);
				localByteArrayOutputStream.write(arrayOfByte2);
				byte[] arrayOfByte3 = new byte[i - 2];
				this.channel.input.readFully(arrayOfByte3);
				localByteArrayOutputStream.write(arrayOfByte3);
				arrayOfByte3 = new byte[1];
				this.channel.input.readFully(arrayOfByte3);
				localByteArrayOutputStream.write(arrayOfByte3);

				if (this.channel != null) {
					this.channel.close(false);
					this.channel = null;
				}
				setState(4);
			} catch (Exception localException) {
				localException.printStackTrace();
				try {
					if (this.channel != null) {
						this.channel.close(false);
					}
				} catch (Exception localCloseException) {
					localCloseException.printStackTrace();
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
