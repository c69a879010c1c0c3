/*
 * Wraps the shared RPC client for file operations. The private constructor fetches and registers
 * it, and finalize deregisters, releases and clears it.
 */
package com.pax.api;

/**
 * The FileOperateManager holds the RPC client for file operations.
 *
 */
public class FileOperateManager
{
	private pax.util.RpcClient mRpcClient 			= null;
	private static FileOperateManager uniqueInstance = null;

	private FileOperateManager() throws FileOperateException
	{
		try
		{
			mRpcClient = pax.util.RpcClient.getInstance();
		}
		catch(RpcException rpcErr)
		{
			rpcErr.printStackTrace();
			// The RPC message decides the exception code: 100 if it names a no-support error, else
			// 99.
			throw new FileOperateException(rpcErr.getMessage());
		}
		pax.util.RpcClient.register(this, true);
	}

	@Override
	public void finalize() throws FileOperateException
	{
		try
		{
			if (mRpcClient == null)
				return;
			
			System.out.println("FileOperateManager finalize()");
			pax.util.RpcClient.register(this, false);
			mRpcClient.finalize();
			mRpcClient = null;
			uniqueInstance = null;
			super.finalize();
		}
		catch (Throwable tr)
		{
			tr.printStackTrace();
			// The Throwable's own text is passed, so a cleanup failure is also classified as 100
			// or 99 by its message.
			throw new FileOperateException(tr.getMessage());
		}
	}

}
