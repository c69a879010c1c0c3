/*
 * Wraps the shared RPC client for magnetic card operations. The private constructor fetches and
 * registers it, and finalize deregisters, releases and clears it; any failure becomes a
 * MagException with code 99.
 */
package com.pax.api;

/**
 * The MagManager holds the RPC client for magnetic card operations.
 *
 */


public class MagManager
{
	private pax.util.RpcClient mRpcClient 			= null;
	private static MagManager uniqueInstance  = null;


	private MagManager() throws MagException
	{
		try
		{
			mRpcClient = pax.util.RpcClient.getInstance();
		}
		catch(RpcException rpcErr)
		{
			rpcErr.printStackTrace();
            throw new MagException((byte) 99);
		}
		// Reached only when getInstance succeeded, so a failed fetch never registers the instance.
		pax.util.RpcClient.register(this, true);
	}

	@Override
	public void finalize() throws MagException
	{
		try
		{
			if (mRpcClient == null)
				return;
			
			System.out.println("MagManager finalize()");
			pax.util.RpcClient.register(this, false);
			mRpcClient.finalize();
			mRpcClient = null;
			uniqueInstance = null;
			super.finalize();
		}
		catch (Throwable tr)
		{
			tr.printStackTrace();
            throw new MagException((byte) 99);
		}
	}

}
