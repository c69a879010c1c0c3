/*
 * Wraps the shared RPC client for base system operations. The private constructor fetches and
 * registers it, and finalize deregisters, releases and clears it; any failure becomes a
 * ClockException with code 99.
 */
package com.pax.api;

/**
 * The BaseSystemManager holds the RPC client for base system operations.
 *
 */
public class BaseSystemManager
{
	private pax.util.RpcClient mRpcClient 			= null;
	private static BaseSystemManager uniqueInstance = null;

	private BaseSystemManager() throws ClockException
	{
		try
		{
			mRpcClient = pax.util.RpcClient.getInstance();
		}
		catch(RpcException rpcErr)
		{
			rpcErr.printStackTrace();
			throw new ClockException((byte) 99);
		}
		// Registration runs only after getInstance succeeded, so a failed fetch never leaves a
		// registered instance.
		pax.util.RpcClient.register(this, true);
	}

	@Override
	public void finalize() throws ClockException
	{
		try
		{
			if (mRpcClient == null)
				return;

			System.out.println("BaseSystemManager finalize()");
			pax.util.RpcClient.register(this, false);
			mRpcClient.finalize();
			mRpcClient = null;
			uniqueInstance = null;
			super.finalize();
		}
		catch (Throwable tr)
		{
			tr.printStackTrace();
			throw new ClockException((byte) 99);
		}
	}

}
