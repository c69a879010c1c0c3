/*
 * Wraps the shared RPC client for IC card operations. The private constructor fetches and
 * registers it, and finalize deregisters, releases and clears it; any failure becomes an
 * IccException with code 99.
 */
package com.pax.api;

/**
 * The IccManager holds the RPC client for IC card operations.
 *
 */


public class IccManager
{
	private pax.util.RpcClient mRpcClient 			= null;
	private static IccManager uniqueInstance  = null;


    private IccManager() throws IccException
	{
		try
		{			
			mRpcClient = pax.util.RpcClient.getInstance();
		}
		catch(RpcException rpcErr)
		{
			rpcErr.printStackTrace();
            throw new IccException((byte) 99);
		}
		pax.util.RpcClient.register(this, true);
	}

	@Override
	public void finalize() throws IccException
	{
		try
		{
			// A null client means cleanup already ran, so later calls skip deregistering.
			if (mRpcClient == null)
				return;
			
			System.out.println("IccManager finalize()");
			pax.util.RpcClient.register(this, false);
			mRpcClient.finalize();
			mRpcClient = null;
			uniqueInstance = null;
			super.finalize();
		}
		catch (Throwable tr)
		{
			tr.printStackTrace();
            throw new IccException((byte) 99);
		}
	}
	
}
