/*
 * Declares calls into a card kernel, mostly as three-step groups of start, kernel and complete
 * calls for contactless and for standard debit and credit processing, plus offline authentication,
 * online response input, kernel reset and record reads. Each processing call takes raw parameter
 * bytes and an ICCardKernelMsgReport that receives the results as a message code and payload.
 * Balance and log reads also return bytes directly while taking a reporter.
 */
package com.dralero.mid.inf;

public interface ICCardFinancialKernelCmdInf {
    public void release() throws Exception;

    public byte[] readKernelData(byte[] data) throws Exception;

    public void resetKernel(byte kernelType) throws Exception;

    public void rfPretreatmentProcess(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void rfStartProcInf(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void rfKernelProcInf(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void rfCompleteProcInf(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void standardDebitAndCreditStartProcInf(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void standardDebitAndCreditKernelProcInf(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void standardDebitAndCreditCompleteProcInf(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void offlineAuthStartProcInf(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void inputOnlineRespDataInf(byte[] param, ICCardKernelMsgReport report) throws Exception;

    public void eWalletTransferOperation(byte param, ICCardKernelMsgReport report) throws Exception;

    /**
     * 读取脱机余额
     */
    public byte[] readCardOfflineBalance(byte type, ICCardKernelMsgReport report) throws Exception;

    /**
     * 电子现金双余额查询
     */
    public byte[] readCardOfflineDoubleBalance(byte type, ICCardKernelMsgReport report) throws Exception;
    
    /**
     * recordNum is a single byte, so Java reads values above 127 as negative unless the
     * implementation masks them.
     */
    public byte[] readCardLoadLog(byte type, byte recordNum,
            ICCardKernelMsgReport report) throws Exception;
    
    public byte[] readCardLog(byte type, ICCardKernelMsgReport report) throws Exception;
	

    /**
     * Callback for kernel results: what holds the message code and data holds the raw bytes for
     * that message.
     */
    public interface ICCardKernelMsgReport {
        public void handleMessage(int what, byte[] data);
    }
}
