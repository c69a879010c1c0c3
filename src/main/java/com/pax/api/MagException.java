package com.pax.api;

/**
 * The MagException represents errors of magnetic card operations.
 *
 */
public class MagException extends Exception
{
	/**
	 * Exception Code
	 * <p></p>
	 * <ul>
	 * <li>{@code 98}: parameter cannot be null</li>
	 * <li>{@code 99}: RPC I/O error</li>
	 * <li>{@code 100}: not supported</li>
	 * </ul>
	 */
	public byte exceptionCode = 99;

	public MagException(byte iErrCode)
	{
		super(searchMessage(iErrCode));
		this.exceptionCode = iErrCode;
	}

	/**
	 * Only 98, 99 and 100 have messages. Every other code yields an empty string.
	 */
	private static String searchMessage(byte iErrCode)
	{
		String ret = "";
		switch (iErrCode)
		{
			case 98:
				ret = "parameter cannot be null";
				break;
			case 99:
				ret = "RPC I/O error";
				break;
			case 100:
				ret = "Not Support for this device";
				break;
			default:
				break;
		}
		return ret;
	}

}
