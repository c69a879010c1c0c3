/*
 * Wraps the shared RPC client for computing operations. The private constructor fetches and
 * registers it, and finalize deregisters, releases and clears it.
 */
package com.pax.api;

/**
 * The ComputingManager holds the RPC client for computing operations.
 *
 */
public class ComputingManager {
	private static ComputingManager uniqueInstance = null;
	private pax.util.RpcClient mRpcClient = null;

	private ComputingManager() throws ComputingException {
		try {
			mRpcClient = pax.util.RpcClient.getInstance();
		} catch (RpcException rpcErr) {
			rpcErr.printStackTrace();
			// Passing the RPC message lets ComputingException set code 100 when the text carries a
			// no-support marker, and keep 99 otherwise.
			throw new ComputingException(rpcErr.getMessage());
		}
		pax.util.RpcClient.register(this, true);
	}

	@Override
	public void finalize() throws ComputingException {
		try {
			// A null client means cleanup already ran, so a repeat call does nothing.
			if (mRpcClient == null)
				return;

			System.out.println("ComputingManager finalize()");
			pax.util.RpcClient.register(this, false);
			mRpcClient.finalize();
			mRpcClient = null;
			uniqueInstance = null;
			super.finalize();
		} catch (Throwable tr) {
			tr.printStackTrace();
			throw new ComputingException((byte) 99);
		}
	}

}
