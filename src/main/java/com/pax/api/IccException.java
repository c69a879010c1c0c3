package com.pax.api;

/**
 * The IccException represents errors of IC card operations.
 *
 */
public class IccException extends Exception
{
	/**
	 * Exception Code
	 * <p></p>
	 * <ul>
	 * <li>{@code -1}: Cannot establish communication or no power</li>
	 * <li>{@code 1}: Communication timeout</li>
	 * <li>{@code 2}: Card removed during transaction</li>
	 * <li>{@code 3}: Parity error</li>
	 * <li>{@code 4}: Slot selection error</li>
	 * <li>{@code 5}: Data sent too long</li>
	 * <li>{@code 6}: Card protocol error</li>
	 * <li>{@code 7}: Card reset failure</li>
	 * <li>{@code 98}: parameter cannot be null</li>
	 * <li>{@code 99}: RPC I/O error</li>
	 * <li>{@code 100}: not supported</li>
	 * </ul>
	 */
	public byte exceptionCode = 99;

	public IccException(byte iErrCode)
	{
		super(searchMessage(iErrCode));
		this.exceptionCode = iErrCode;
	}

	/**
	 * Unknown codes, including 0, return an empty message.
	 */
	private static String searchMessage(byte iErrCode)
	{
		String ret = "";
		switch (iErrCode)
		{
			case -1:
				ret = "Cannot establish communication or no power";
				break;
			case 1:
				ret = "Communication timeout";
				break;
			case 2:
				ret = "Card removed during transaction";
				break;
			case 3:
				ret = "Parity error";
				break;
			case 4:
				ret = "Slot selection error";
				break;
			case 5:
				ret = "Data sent too long";
				break;
			case 6:
				ret = "Card protocol error";
				break;
			case 7:
				ret = "Card reset failure";
				break;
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
