/*
 * Declares a modem: open it, dial and hang up, send AT commands, exchange data with
 * sendAndReceiveData, and read connection mode, link state and version. Timeouts for AT commands,
 * dialling, receiving and sending are set separately through setters that throw nothing.
 */
package com.dralero.mid.inf;

import com.dralero.mid.exception.DraleroApiException$ATCommadException;
import com.dralero.mid.exception.DraleroApiException$ModemUnConnectException;

import java.util.Map;

public interface ModemInf {
    /**
     * The three constants are literal string keys and are used exactly as spelled here.
     */
    public static final String V_HADWARE = "v_hadware";
    public static final String V_SOFTWARE = "v_software";
    public static final String V_BOOT = "v_boot";


    public void open() throws Exception;

    public void close() throws Exception;

    public int dial(String num) throws Exception;

    public void hangup() throws Exception;

    public byte[] testCommunication(byte[] data) throws Exception;

    public byte[] setParam(byte[] data) throws Exception;

    /**
     * The AT command exception is declared apart from Exception, so callers catch it first to tell
     * a command failure from other errors.
     */
    public String atcmd(String cmd)
            throws DraleroApiException$ATCommadException, Exception;

    public void setAtTimeout(int timeout);

    public void setDialTimeout(int timeout);

    public void setrecvDataTimeout(int timeout);

    public int getConnectionMode() throws Exception;

    public int getLinkState() throws Exception;

    /**
     * Returns a raw Map, so callers must cast its keys and values themselves.
     */
    public Map getVersion() throws Exception;

    /**
     * The not-connected exception is declared separately, so catch it before Exception to handle a
     * dropped link differently.
     */
    public byte[] sendAndReceiveData(byte[] psendData, String parg)
            throws DraleroApiException$ModemUnConnectException, Exception;

    public void setSendDataTimeout(int timeout);

    public byte[] readStorage(byte[] data) throws Exception;

}
