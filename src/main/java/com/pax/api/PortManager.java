/*
 * Holds the shared RPC client for port calls. The private constructor fetches the client and
 * passes this manager to RpcClient.register with true, and finalize passes false before releasing
 * the client.
 */
package com.pax.api;

import pax.util.RpcClient;

public class PortManager {
	private static PortManager instance;
	private RpcClient mRpcClient;
	private boolean portOpened = false;

	private PortManager() throws ApiException {
		try {
			mRpcClient = RpcClient.getInstance();
		} catch (RpcException ex) {
			ex.printStackTrace();
			throw new ApiException(99);
		}
		// register this manager with the shared RPC client
		RpcClient.register(this, true);
	}

	@Override
	public void finalize() throws ApiException {
		try {
			// Because mRpcClient is cleared below, a repeated finalize is a no-op. Any failure
			// inside becomes ApiException 99.
			if (mRpcClient != null) {
				System.out.println("PortManager finalize()");
				RpcClient.register(this, false);
				mRpcClient.finalize();
				mRpcClient = null;
				instance = null;
				super.finalize();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			throw new ApiException(99);
		}
	}
}
