/*
 * Handles the card and online confirmation steps: when the kernel result says continue, it asks
 * the listener on a new thread to confirm the transfer instead of advancing, and passes any
 * listener exception to the transaction's error handling.
 */
package com.newland.me.emv2;

/**
 * 需要交易确认的处理步骤
 */
class ConfirmStepHandler extends DefaultStepHandler implements StepAction {
    final EmvTransaction transaction;

    /**
     * 构造方法
     *
     * @param transaction
     */
    ConfirmStepHandler(EmvTransaction transaction) {
        super(transaction);
        this.transaction = transaction;
    }

    /**
     * 是否是异步步骤
     *
     * @param rslt
     * @return
     */
    @Override
    protected boolean isAsyncStep(int rslt) {
        return true;
    }

    /**
     * 回调请求交易确认
     *
     * @param rslt
     */
    @Override
    protected void onAsyncStep(int rslt) {
        try {
            this.transaction.listener.onRequestTransferConfirm(this.transaction, this.transaction.transInfo);
        } catch (Exception e) {
            transaction.handleError(e);
        }
    }
}
