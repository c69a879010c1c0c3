/*
 * Holds the shared RPC client for print calls. The private constructor fetches the client and
 * passes this manager to RpcClient.register with true, and finalize passes false before releasing
 * the client.
 */
package com.pax.api;

import pax.util.RpcClient;

public class PrintManager {
	private static PrintManager instance;
	private RpcClient mRpcClient;

	private PrintManager() throws PrinterException {
		try {
			mRpcClient = RpcClient.getInstance();
		} catch (RpcException ex) {
			ex.printStackTrace();
			throw new PrinterException((byte) 99);
		}
		// register this manager with the shared RPC client
		RpcClient.register(this, true);
	}

	@Override
	public void finalize() throws PrinterException {
		try {
			// Because mRpcClient is cleared below, a repeated finalize is a no-op. Any failure
			// becomes PrinterException 99.
			if (mRpcClient != null) {
				System.out.println("PrintManager finalize()");
				RpcClient.register(this, false);
				mRpcClient.finalize();
				mRpcClient = null;
				instance = null;
				super.finalize();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			throw new PrinterException((byte) 99);
		}
	}
}
