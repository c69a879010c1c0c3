package com.pax.api;

/**
 * The ComputingException represents errors of computing operations.
 *
 */
public class ComputingException extends Exception
{
	/**
	 * Exception Code
	 * <p></p>
	 * <ul>
	 * <li>{@code -1}: Parameter iProtoKeyBit error.</li>
	 * <li>{@code -2}: Parameter iPubEType error.</li>
	 * <li>{@code -3}: Generate data failed.</li>
	 * <li>{@code -4}: Random data failed.</li>
	 * <li>{@code -5}: Encryption operation failed.</li>
	 * <li>{@code -6}: Decryption operation failed.</li>
	 * <li>{@code -7}: Encryption and decryption authentication failed.</li>
	 * <li>{@code 98}: parameter cannot be null</li>
	 * <li>{@code 99}: RPC I/O error</li>
	 * <li>{@code 100}: not supported</li>
	 * </ul>
	 */
	public byte exceptionCode = 99;

	public ComputingException(byte iErrCode)
	{
		super(searchMessage(iErrCode));
		this.exceptionCode = iErrCode;
	}

    /**
     * Builds the exception from an RPC error text, not a code. The code stays 99 unless
     * RpcErrorUtil marks the text as a no-support error, which sets 100.
     */
    public ComputingException(String excMsg)
    {
        super(searchMessage(excMsg));
        
        if(RpcErrorUtil.isNoSupportError(excMsg))
            this.exceptionCode = (byte)100;
    }

	private static String searchMessage(byte iErrCode)
	{
		String ret = "";
		switch (iErrCode)
		{
			case -1:
				ret = "Parameter iProtoKeyBit error";
				break;
			case -2:
				ret = "Parameter iPubEType error";
				break;
			case -3:
				ret = "Generate data failed";
				break;
			case -4:
				ret = "Random data failed";
				break;
			case -5:
				ret = "Encryption operation failed";
				break;
			case -6:
				ret = "Decryption operation failed";
				break;
			case -7:
				ret = "Encryption and decryption authentication failed";
				break;
			case 98:
				ret = "parameter cannot be null";
				break;
			case 99:
				ret = "RPC I/O error";
				break;
			default:
				break;
		}
		return ret;
	}

    /**
     * Turns the text into code 100 or 99 and looks that up. Code 100 has no case in the table
     * above, so it yields an empty message.
     */
    private static String searchMessage(String excMsg)
    {
    	return searchMessage(RpcErrorUtil.isNoSupportError(excMsg)? (byte)100:(byte)99);
    }

}
