/*
 * Declares commands for a financial card application: parameter download, CA public key and AID
 * parameter updates and reads, card detection and its cancellation, online processing, print data
 * building, and transaction log and batch storage. Slow operations such as checkCard, online,
 * print, abortKernel and ymodemPramasDownload take an ICCardAppMsgReport and deliver results
 * through it, not through a return value. Every method throws Exception, so each call needs its
 * own failure handling.
 */
package com.dralero.mid.inf;

public interface ICCardFinancialAppCmdInf {
    public void ymodemPramasDownload(ICCardAppMsgReport report) throws Exception;

    public void comTest() throws Exception;

    public void release() throws Exception;

    public void updatePublicKey(byte[] data) throws Exception;

    /**
     * The action byte picks what the update does, and the int result is a code that the
     * implementation defines.
     */
    public int updateCAPKParams(byte action, byte[] params) throws Exception;

    public int updateAIDParams(byte action, byte[] params) throws Exception;

    public byte[] caPublicKeyParamRead(byte[] data) throws Exception;

    public byte[] aidParamRead(byte[] data) throws Exception;

    public void formartCoreSystem() throws Exception;

    /**
     * Reading a setting returns a single byte, while writing one returns a byte array.
     */
    public byte paramsGetting(byte item) throws Exception;

    public byte[] paramsSettings(byte item, byte value) throws Exception;

    public void checkCard(byte type, byte operationFlag, ICCardAppMsgReport iccBankCardOperation) throws Exception;

    public void cancelCheckCard() throws Exception;

    public void cancelCheck(byte type, ICCardAppMsgReport iccBankCardOperation) throws Exception;

    public void abortKernel(byte kernelIndex, ICCardAppMsgReport iccBankCardOperation) throws Exception;

    public void online(byte onlineStatus, byte responseFlag, byte[] data, ICCardAppMsgReport iccBankCardOperation) throws Exception;

    public byte[] onlinePackage(byte[] cmd) throws Exception;

    public byte[] buildPrinterData(byte[] cmd) throws Exception;

    public void print(byte[] cmd, ICCardAppMsgReport iccBankCardOperation) throws Exception;

    public void saveTxnLog(byte[] data) throws Exception;

    public byte[] collectBatchSent() throws Exception;

    public byte[] readStorageInfo() throws Exception;

    public void clearBatchSent() throws Exception;

    void clearTransData() throws Exception;

    /**
     * Callback for results: what holds the message code and data holds its raw payload, which may
     * differ for each code.
     */
    public interface ICCardAppMsgReport {
        public void handleMessage(int what, byte[] data);
    }
}
