/*
 * Mutable holder for the state of one transaction flow, including display texts, retry counters,
 * identifiers, byte payloads and the TransactionIntent that started it. Callers set and read
 * fields between steps, and no method validates or links one field to another. The no-argument
 * constructor leaves every object field null, every number 0 and every flag false.
 */
package com.renletro.intent;

import java.util.List;

/**
 * 业务流交易流程的上下文实体
 *
 */
public class TransactionContext {
	private boolean busy;
	private int delay;
	private String title;
	private String subTitle;
	private String errorText;
	private String operatorId;
	private boolean cancelable;
	/**
	 * A raw List, so callers must cast its elements when reading them.
	 */
	private List items;
	private String batchNo;
	private String referenceNo;
	private String serialNo;
	private boolean emvFallback;
	/**
	 * A plain int with no meaning attached here. setFlags replaces the whole value instead of
	 * merging bits into it.
	 */
	private int flags;
	/**
	 * retryCount, maxRetry and attempts are stored independently, and nothing here compares them,
	 * so any retry limit must be enforced by the caller.
	 */
	private int retryCount;
	private int maxRetry;
	private byte[] signature;
	private byte[] payload;
	private String resultMessage;
	private int attempts;
	private boolean pinBypass;
	private boolean signatureRequired;
	private boolean autoConfirm;
	private String remark;
	private String merchantId;
	private boolean debug;
	private String terminalId;
	private boolean ready;
	private int code;
	private int elapsed;
	private boolean needPrint;
	/**
	 * Holds the caller's TransactionIntent object itself. Changes made through that wrapper's
	 * Intent are visible here.
	 */
	private TransactionIntent paymentIntent;
	/**
	 * Mutable statics: MODE_DEFAULT is 1 and MODE_NONE is 0.
	 */
	public static int MODE_DEFAULT = 1;
	public static int MODE_NONE = 0;

	public TransactionContext(){

	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setPaymentIntent(TransactionIntent paymentIntent) {
		this.paymentIntent = paymentIntent;
	}

	public void setNeedPrint(boolean needPrint) {
		this.needPrint = needPrint;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 返回Intent
	 * @return
	 */
	public TransactionIntent getPaymentIntent() {
		return paymentIntent;
	}

	public void setPayload(byte[] payload) {
		// A null payload clears the field instead of copying.
		if (payload == null) {
			this.payload = null;
			return;
		}
		// The array is copied, so later changes to the caller's array do not alter the stored
		// payload. For example, passing a 4-byte array stores a separate 4-byte array.
		this.payload = new byte[payload.length];
		System.arraycopy(payload, 0, this.payload, 0, payload.length);
	}

	public boolean isReady(){
		return this.ready;
	}

	public int getCode() {
		return code;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setPinBypass(boolean pinBypass) {
		this.pinBypass = pinBypass;
	}

	public void setSignature(byte[] signature) {
		// Unlike setPayload, this stores the caller's array itself, so later edits to that array
		// show through getSignature.
		this.signature = signature;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setEmvFallback(boolean emvFallback) {
		this.emvFallback = emvFallback;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public void setAutoConfirm(boolean autoConfirm) {
		this.autoConfirm = autoConfirm;
	}

	public boolean isDebug() {
		return debug;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setSignatureRequired(boolean signatureRequired) {
		this.signatureRequired = signatureRequired;
	}

	public void setElapsed(int elapsed) {
		this.elapsed = elapsed;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public boolean isNeedPrint() {
		return needPrint;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isPinBypass() {
		return pinBypass;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public boolean isBusy() {
		return busy;
	}

	public boolean isSignatureRequired() {
		return signatureRequired;
	}

	public int getMaxRetry() {
		return maxRetry;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public int getElapsed() {
		return elapsed;
	}

	public int getAttempts() {
		return attempts;
	}

}
