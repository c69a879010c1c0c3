/*
 * Turns the controller's asynchronous callbacks into a single blocking result for
 * AbstractEmvModule.getAccountInfo. The terminal callbacks onEmvFinished, onError and onFallback
 * store their outcome and set done under a private lock, then wake the thread parked in await.
 * Transfer confirmation requests are answered with true, and the remaining request callbacks do
 * nothing.
 */
package com.newland.me.emv2;

import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.EmvTransferException;

class BlockingEmvListener implements EmvControllerListener {
    /**
     * Set by onError or onFallback; read by getAccountInfo after await returns.
     */
    Throwable error;
    EmvCardInfo cardInfo;
    final AbstractEmvModule owner;
    boolean approved;
    private Object lock;
    /**
     * Set before notify under the lock, so a callback that fires before await starts waiting still
     * lets await return at once.
     */
    private boolean done;

    /**
     * 构造方法
     *
     * @param owner
     */
    BlockingEmvListener(AbstractEmvModule owner) {
        this.owner = owner;
        approved = false;
        lock = new Object();
    }

    /**
     * 暂时等待
     *
     * @throws InterruptedException
     */
    void await() throws InterruptedException {
        synchronized (lock) {
            // Waiting against a fixed deadline survives spurious wakeups: woken at 10000 ms with
            // done still false, remaining becomes 38000 and the loop waits again; past the
            // deadline remaining drops to zero or below and await returns with done still false.
            long deadline = System.currentTimeMillis() + AbstractEmvModule.DEFAULT_TIMEOUT_MS;
            long remaining = AbstractEmvModule.DEFAULT_TIMEOUT_MS;
            while (!done && remaining > 0) {
                lock.wait(remaining);
                remaining = deadline - System.currentTimeMillis();
            }
        }
    }

    /**
     * emv结束后方法执行
     *
     * @param approved
     * @param encryptCardInfo
     * @throws Exception
     */
    @Override
    public void onEmvFinished(boolean approved,
                              EmvTransInfo encryptCardInfo) throws Exception {
        synchronized (lock) {
            this.approved = approved;
            // Copies six card fields from the transaction info; approved is stored separately, and
            // getAccountInfo returns cardInfo only when approved is true.
            cardInfo = new EmvCardInfo(encryptCardInfo.getCardNo(), encryptCardInfo.getInterface_device_serial_number(),
                    encryptCardInfo.getCardSequenceNumber(),
                    encryptCardInfo.getCardExpirationDate(),
                    encryptCardInfo.getQpbocCardFunds(),
                    encryptCardInfo.getPbocCardFunds());
            done = true;
            lock.notify();
        }
    }

    /**
     * 异常发生的方法
     *
     * @param e
     */
    @Override
    public void onError(EmvTransController controller, Exception e) {
        synchronized (lock) {
            error = e;
            done = true;
            lock.notify();
        }
    }

    @Override
    public void onFallback(EmvTransInfo emvTransInfo) throws Exception {
        synchronized (lock) {
            // Already an EmvTransferException, so getAccountInfo rethrows it without wrapping.
            error = new EmvTransferException("transfer to fallback");
            done = true;
            lock.notify();
        }
    }

    @Override
    public void onRequestAmountEntry(EmvTransController controller,
                                     EmvTransInfo transInfo) {
    }

    @Override
    public void onRequestOnline(EmvTransController controller, EmvTransInfo transInfo) throws Exception {
    }

    @Override
    public void onRequestPinEntry(EmvTransController controller, EmvTransInfo emvTransInfo) throws Exception {

    }

    @Override
    public void onRequestSelectApplication(EmvTransController controller, EmvTransInfo resultInfo) throws Exception {

    }

    @Override
    public void onRequestTransferConfirm(EmvTransController controller, EmvTransInfo emvTransInfo) throws Exception {
        // Confirms every request, so the controller continues past its confirmation steps without
        // user input.
        controller.transferConfirm(true);
    }
}
