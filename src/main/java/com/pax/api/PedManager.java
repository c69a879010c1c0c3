/*
 * Holds the shared RPC client for this manager. The private constructor fetches the client and
 * passes this manager to RpcClient.register with true, and finalize undoes that with false.
 */
package com.pax.api;

import pax.util.RpcClient;

public class PedManager {
	private static PedManager instance;
	private RpcClient mRpcClient;

	private PedManager() throws PedException {
		try {
			mRpcClient = RpcClient.getInstance();
		} catch (RpcException ex) {
			ex.printStackTrace();
			throw new PedException(99);
		}
		// register this manager with the shared RPC client
		RpcClient.register(this, true);
	}

	@Override
	public void finalize() throws PedException {
		try {
			// A second finalize does nothing, because the first clears mRpcClient. The first call
			// also clears the static instance.
			if (mRpcClient != null) {
				System.out.println("PedManager finalize()");
				RpcClient.register(this, false);
				mRpcClient.finalize();
				mRpcClient = null;
				instance = null;
				super.finalize();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			throw new PedException(99);
		}
	}
}
