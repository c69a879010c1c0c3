package com.pax.api;

/**
 * The ClockException represents errors of clock operations.
 *
 */
public class ClockException extends Exception
{
	/**
	 * Exception Code
	 * <p></p>
	 * <ul>
	 * <li>{@code -1}: failure occurred when read/write clock chip</li>
	 * <li>{@code 1}: invalid year</li>
	 * <li>{@code 2}: invalid month</li>
	 * <li>{@code 3}: invalid day</li>
	 * <li>{@code 4}: invalid hour</li>
	 * <li>{@code 5}: invalid minute</li>
	 * <li>{@code 6}: invalid second</li>
	 * <li>{@code 7}: invalid time length</li>
	 * <li>{@code 97}: unsupported encoding</li>
	 * <li>{@code 98}: parameter invalid</li>
	 * <li>{@code 99}: RPC I/O error</li>
	 * <li>{@code 100}: not supported</li>
	 * </ul>
	 */
	public byte exceptionCode = 99;

	/**
	 * The field's default of 99 is always replaced by the given code, even one the table does not
	 * list.
	 */
	public ClockException(byte iErrCode)
	{
		super(searchMessage(iErrCode));
		this.exceptionCode = iErrCode;
	}

	private static String searchMessage(byte iErrCode)
	{
		// Codes missing from the switch, such as 0 or 8, give an empty message rather than null.
		String ret = "";
		switch (iErrCode)
		{
			case -1:
				ret = "failure occured when read/write clock chip";
				break;
			case 1:
				ret = "Invalid year";
				break;
			case 2:
				ret = "Invalid month";
				break;
			case 3:
				ret = "Invalid day";
				break;
			case 4:
				ret = "Invalid hour";
				break;
			case 5:
				ret = "Invalid minute";
				break;
			case 6:
				ret = "Invalid second";
				break;
			case 7:
				ret = "Invalid time length";
				break;
			case 97:
				ret = "unsupported encoding";
				break;
			case 98:
				ret = "parameter invalid";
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
