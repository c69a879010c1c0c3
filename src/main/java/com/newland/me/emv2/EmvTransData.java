/*
 * Holds the request data handed to the EMV kernel for one transaction, each field annotated with
 * the EMV tag it maps to. EmvTransaction fills it in prepareTransaction and rewrites the kernel
 * mode before each step; byte arrays are kept as given.
 */
package com.newland.me.emv2;

import com.newland.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.mtype.module.common.emv.EmvTagDefined;

public class EmvTransData extends AbstractEmvPackage {

    /**
     * Values for transactionType; the single-call startEmv overload always passes 0.
     */
    public static final int TRANS_TYPE_CONSUME = 0;
    public static final int TRANS_TYPE_PREAUTH = 1;
    /**
     * Values for terminalMode; prepareTransaction writes 0 for an IC reader and 1 for an RF
     * reader.
     */
    public static final int MODE_CONTACT = 0;
    public static final int MODE_CONTACTLESS = 1;


    /**
     * 9F02
     * 授权金额
     */
    @EmvTagDefined(tag = 0x9F02)
    private String amountAuthorized;
    /**
     * 交易类型
     */
    @EmvTagDefined(tag = 0x009C)
    private int transactionType;
    /**
     * 9F03
     * 其他金额
     */
    @EmvTagDefined(tag = 0x9F03)
    private String amountOther;
    /**
     * DF70
     * 交易媒介类型（0：接触，1：非接）
     */
    @EmvTagDefined(tag = 0xDF70)
    private int terminalMode = MODE_CONTACT;
    /**
     * DF71
     * PBOC内核流程步骤
     */
    @EmvTagDefined(tag = 0xDF71)
    private int kernelMode;
    /**
     * DF73
     */
    @EmvTagDefined(tag = 0xDF73)
    private int terminalCapability;
    /**
     * DF74
     */
    @EmvTagDefined(tag = 0xDF74)
    private byte[] issuerData;

    /**
     * DF72
     * 是否允许降级
     */
    @EmvTagDefined(tag = 0xDF72)
    private int flagEnabled = 1;
    /**
     * DF35
     */
    @EmvTagDefined(tag = 0xDF35)
    private byte[] tvr;
    /**
     * Flow mode chosen in startTransaction, where -1 is first replaced by
     * ProcessCodeMapper.defaultFlowMode for the transaction type.
     */
    @EmvTagDefined(tag=0xDF7C)
    private int flowMode;

    public String getAmountAuthorized() {
        return amountAuthorized;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setAmountAuthorized(String amountAuthorized) {
        this.amountAuthorized = amountAuthorized;
    }

    public void setFlagEnabled(boolean flagEnabled) {
        // Stored as 1 or 0 under the DF72 tag; true maps to 1.
        this.flagEnabled = flagEnabled ? 1 : 0;
    }

    public void setIssuerData(byte[] issuerData) {
        // Keeps the caller's array reference without copying, so later changes to that array show
        // through; setTvr does the same.
        this.issuerData = issuerData;
    }

    public String getAmountOther() {
        return amountOther;
    }

    public void setTerminalMode(int terminalMode) {
        this.terminalMode = terminalMode;
    }

    public void setAmountOther(String amountOther) {
        this.amountOther = amountOther;
    }

    public void setTvr(byte[] tvr) {
        this.tvr = tvr;
    }

    public int getTransactionType() {
        return transactionType;
    }

    /**
     * EmvTransaction.advanceStep sets this from its step-to-code map before every kernel run, for
     * example 6 for ACTION_ANALYSIS.
     */
    public void setKernelMode(int kernelMode) {
        this.kernelMode = kernelMode;
    }

    public int getTerminalMode() {
        return terminalMode;
    }

    public void setTerminalCapability(int terminalCapability) {
        this.terminalCapability = terminalCapability;
    }

    public int getKernelMode() {
        return kernelMode;
    }

    public void setFlowMode(int flowMode) {
        this.flowMode = flowMode;
    }

    public boolean isFlagEnabled() {
        // True only for exactly 1; any other stored value reads as false.
        return flagEnabled == 1 ? true : false;
    }

    public int getTerminalCapability() {
        return terminalCapability;
    }

    public byte[] getIssuerData() {
        return issuerData;
    }

    public byte[] getTvr() {
        return tvr;
    }

    public int getFlowMode() {
        return flowMode;
    }
}
