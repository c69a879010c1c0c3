package com.pax.api;

/**
 * Tells whether an RPC error message reports an unsupported function.
 */
public class RpcErrorUtil
{
	/**
	 * Returns true when the text contains any of the three markers anywhere. For example, "x:
	 * RpcNoSupportException" matches, and null returns false.
	 */
	protected static boolean isNoSupportError(String excMsg)
	{
		return (excMsg != null && (excMsg.indexOf("NO SUPPORT ERROR") >= 0 || excMsg.indexOf("RpcNoSupportException") >= 0 || excMsg.indexOf("RPC NoSupport") >= 0)) ? true:false;
	}
}
