/*
 * Provides the shared base of the EMV module: it holds the online PIN settings that transactions
 * read when they start, exposes tag lookups through one packager shared by every instance, and
 * offers a blocking card-data read. getAccountInfo builds a controller through the subclass's
 * createController, starts a zero-amount transaction on it and blocks on a BlockingEmvListener
 * until the transaction finishes, fails or the wait expires.
 */
package com.newland.me.emv2;

import android.content.Context;

import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvModule;
import com.newland.mtype.module.common.emv.EmvTagRef;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.module.common.emv.OnlinePinConfig;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.ModuleEntry;
import com.newland.mtypex.AbstractModule;
import com.newland.mtypex.module.common.emv.EmvPackager;

import java.io.InputStream;
import java.math.BigDecimal;

/**
 * emv模块抽象的实现
 */
public abstract class AbstractEmvModule extends AbstractModule implements EmvModule {
    protected static final int DEFAULT_TIMEOUT_MS = 48000;
    /**
     * Static, so every module instance and getSystemSupportTagRef share one packager.
     */
    static final EmvPackager packager = ISOUtils.newEmvPackager();
    /**
     * Volatile so a value set by setOnlinePinConfig on one thread is seen when a transaction reads
     * it through getOnlinePinConfig on another.
     */
    private volatile OnlinePinConfig onlinePinConfig;
    protected EmvWorkingMode workingMode = EmvWorkingMode.GENERAL;

    /**
     * 构造方法
     *
     * @param moduleEntry
     */
    public AbstractEmvModule(ModuleEntry moduleEntry) {
        super(moduleEntry);
    }

    /**
     * 创建事务处理方法
     *
     * @param emvControllerListener
     * @return
     */
    protected abstract EmvTransController createController(EmvControllerListener emvControllerListener);

    OnlinePinConfig getOnlinePinConfig(){
        return this.onlinePinConfig;
    }

    @Override
    public EmvCardInfo getAccountInfo(
            EmvControllerListener emvControllerListener) {
        // The controller reports to this listener, whose await returns once onEmvFinished, onError
        // or onFallback fires or 48000 ms pass.
        BlockingEmvListener listener = new BlockingEmvListener(this);
        EmvTransController controller = createController(listener);
        // Starts with amount 0.00, no other amount and fallback disallowed.
        controller.startEmv(new BigDecimal("0.00"), null, false);
        try {
            listener.await();
        } catch (InterruptedException e) {
        }
        // After a timeout nothing was set, so approved is false, error is null and the method
        // returns null; an unapproved finish without an error also returns null.
        if (listener.approved) {
            return listener.cardInfo;
        } else {
            if (listener.error != null) {
                // Errors from onError are wrapped in EmvTransferException; the fallback error is
                // already one and is rethrown as is.
                if (!(listener.error instanceof EmvTransferException)) {
                    throw new EmvTransferException("failed to get acct info!",
                            listener.error);
                } else {
                    throw (EmvTransferException) listener.error;
                }
            } else {
                return null;
            }
        }
    }

    @Override
    public EmvTagRef getSystemSupportTagRef(int i) {
        return (EmvTagRef) packager.getSupportTagMapping().get(i);
    }

    @Override
    public void initEmvModule(Context context) {
    }

    @Override
    public void setOnlinePinConfig(OnlinePinConfig onlinePinConfig) {
        this.onlinePinConfig = onlinePinConfig;
    }

    @Override
    public void initEmvModule(Context context, InputStream inputStream) {
    }
}
