/*
 * Reports file operation failures with a byte exceptionCode that has only two outcomes. The only
 * constructor takes a message string and checks it with RpcErrorUtil. If the text contains a
 * no-support marker, the code is 100; otherwise it keeps its default of 99. The exception's
 * message comes from the same check: searchMessage(String) turns the text into 100 or 99, and the
 * byte lookup then maps that code to a fixed string.
 */
package com.pax.api;

/**
 * The FileOperateException represents errors of file operations.
 *
 */
public class FileOperateException extends Exception {
    /**
     * Exception Code
     * <p>
     * <ul>
     * <li>{@code 99}: RPC I/O error</li>
     * <li>{@code 100}: not supported</li>
     * </ul>
     */
	public byte exceptionCode = 99;

    /**
     * For example, "RpcNoSupportException: x" yields code 100, while a null or unrelated message
     * keeps 99. The check runs twice, once for the message and once for the code, and gives the
     * same answer both times.
     */
    public FileOperateException(String excMsg) {
        super(searchMessage(excMsg));

        // Only the no-support case changes the code, so every other message, including null,
        // leaves the field initializer's 99 in place.
        if (RpcErrorUtil.isNoSupportError(excMsg))
            this.exceptionCode = (byte) 100;
    }

    /**
     * Each case only picks text. Any code without a case falls to default and returns the initial
     * value of ret.
     */
    private static String searchMessage(byte iErrCode) {
        String ret = "";
        switch (iErrCode) {
            case -1:
                ret = "Get application info error";
                break;
            case -2:
                ret = "File Not exist";
                break;
            case -3:
                ret = "File signature error";
                break;
            case -4:
                ret = "Too many application";
                break;
            case -5:
                ret = "Sub application has same name with application manager";
                break;
            case -6:
                ret = "File type error";
                break;
            case -7:
                ret = "Write file error";
                break;
            case -8:
                ret = "Read file error";
                break;
            case -9:
                ret = "No application name";
                break;
            case -10:
                ret = "Too many file";
                break;
            case -11:
                ret = "application not found";
                break;
            case -12:
                ret = "Param error";
                break;
            case -13:
                ret = "Font error";
                break;
            case -14:
                ret = "File too big";
                break;
            case 1:
                ret = "Open as O_CREATE method if the file exist.";
                break;
            case 2:
                ret = "File does not exist.";
                break;
            case 3:
                ret = "No enough space";
                break;
            case 4:
                ret = "Too many file handles, over 255, Can not create new files.";
                break;
            case 5:
                ret = "Invalid file handle.";
                break;
            case 6:
                ret = "mode is not O_RDWR or O_CREATE";
                break;
            case 7:
                ret = "No file system";
                break;
            case 8:
                ret = "File not opened";
                break;
            case 9:
                ret = "File opened";
                break;
            case 10:
                ret = "Exceeding total length of file in backward moving";
                break;
            case 11:
                ret = "Overflow in forward moving";
                break;
            case 12:
                ret = "No permission";
                break;
            case 13:
                ret = "FS corrupt";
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
     * Picks the byte code from the text, then reuses the lookup, so the message always matches the
     * code the constructor sets.
     */
    private static String searchMessage(String excMsg) {
        return searchMessage(RpcErrorUtil.isNoSupportError(excMsg) ? (byte) 100 : (byte) 99);
    }

}
