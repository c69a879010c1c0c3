/*
 * Interprets the kernel result left in the transaction's transInfo after each step and decides
 * what happens next: advance, finish, fall back, report an error or hand off to an asynchronous
 * hook. Subclasses change only the asynchronous part, by overriding isAsyncStep and onAsyncStep.
 */
package com.newland.me.emv2;

import com.newland.mtype.module.common.emv.ProcessEmvStepException;

/**
 * 步骤操作的默认处理类
 */
class DefaultStepHandler implements StepAction {
    final EmvTransaction transaction;

    /**
     * 构造方法
     *
     * @param transaction
     */
    DefaultStepHandler(EmvTransaction transaction) {
        this.transaction = transaction;
    }

    private boolean isRetryCode(int resultCode) {
        return resultCode == EmvTransaction.RESULT_RETRY;
    }

    /**
     * 执行
     */
    @Override
    public void execute() {
        if (this.transaction.transInfo != null && this.transaction.transInfo.getExecuteRslt() != null) {
            final Integer rslt = this.transaction.transInfo.getExecuteRslt();
            // At ACTION_ANALYSIS, RESULT_OTHER only flags the transfer as pending; advanceStep
            // then routes to ONLINE instead of FINISHED.
            if (this.transaction.currentStep == EmvStep.ACTION_ANALYSIS && rslt == EmvTransaction.RESULT_OTHER) {
                this.transaction.transferPending = true;
            } else {
                if (rslt == EmvTransaction.RESULT_DECLINED ||
                        rslt == EmvTransaction.RESULT_ABORT ||
                        rslt == EmvTransaction.RESULT_CANCEL ||
                        rslt == EmvTransaction.RESULT_ERROR) {
                    transaction.finish(false);
                    return;
                }
                // APPROVED ends the transaction only at ACTION_ANALYSIS; in any other step it is
                // not CONTINUE and is rejected below as unknown.
                if (this.transaction.currentStep == EmvStep.ACTION_ANALYSIS && rslt == EmvTransaction.RESULT_APPROVED) {
                    transaction.finish(true);
                    return;
                }
                // Apart from RESULT_RETRY, which aborts to fallback, any other non-continue code,
                // including RESULT_FALLBACK, throws; advanceStep catches it and calls handleError.
                if (rslt != EmvTransaction.RESULT_CONTINUE) {
                    if (!isRetryCode(rslt)) {
                        throw new ProcessEmvStepException(rslt, "unknown processingCode:" + rslt + ",currentStep:" + this.transaction.currentStep);
                    }
                    this.transaction.abortTransaction();
                    return;
                }
                // The hook runs on a new thread and this method returns, so the step does not
                // advance until the hook's callback path re-enters the transaction.
                if (isAsyncStep(rslt)) {
                    EmvTransaction.access$3200(transaction, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onAsyncStep(rslt);
                            } catch (Exception e) {
                                transaction.handleError(e);
                            }
                        }
                    });
                    return;
                }
            }
            // Synchronous path: advanceStep runs on this same thread, so steps chain recursively.
            transaction.advanceStep();
            return;
        }
        // Reached when transInfo or its result is null; reported with code -1.
        transaction.handleError(new ProcessEmvStepException(-1, "processing meet unknown rslt:" + (this.transaction.transInfo == null ? "transInfo == null" : "processCode == null")));
    }

    /**
     * 判断是否是异步步骤
     *
     * @param rslt
     * @return
     */
    protected boolean isAsyncStep(int rslt) {
        return false;
    }

    /**
     * 异步的步骤
     *
     * @param rslt
     */
    protected void onAsyncStep(int rslt) {
    }
}
