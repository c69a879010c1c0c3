/*
 * Drives one EMV card transaction through a list of kernel steps and reports outcomes to an
 * EmvControllerListener. startTransaction builds the EmvTransData and starts the kernel on the
 * caller's thread, then a new thread calls advanceStep, which picks the next step, sets the kernel
 * mode, calls runKernel and passes the result to a step action. Actions advance again, finish,
 * fall back or wait for the listener, which resumes the flow through transferConfirm,
 * secondIssuance, doEmvFinish or cancelEmv. currentStep is the shared state and lock, each
 * listener notification runs on its own new thread, and subclasses supply the kernel calls.
 */
package com.newland.me.emv2;

import com.newland.mtype.Device;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.OnlinePinConfig;
import com.newland.mtype.module.common.emv.ProcessEmvStepException;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.mtype.module.common.rfcard.RFCardModule;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtype.module.common.rfcard.RFResult;
import com.newland.me.module.cardreader.CardReaderImpl;
import com.newland.me.emv2.ContactlessTransaction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 封装emv事务的交易类,交易在{@link #startEmv(int, int, BigDecimal, BigDecimal, boolean)}调用后开始，
 * 各步骤的结果通过监听器{@link EmvControllerListener}通知
 */
public abstract class EmvTransaction implements EmvTransController {
    /**
     * 继续流程
     */
    public static final int RESULT_CONTINUE = 0;
    /**
     * 交易成功
     */
    public static final int RESULT_APPROVED = 1;
    /**
     * 交易被拒绝
     */
    public static final int RESULT_DECLINED = 2;
    /**
     * 终端动作分析步骤中表示需要联机处理
     */
    public static final int RESULT_OTHER = 3;
    /**
     * Compared with the kernel's execute result; DefaultStepHandler treats RESULT_FALLBACK as
     * unknown, and only processSecondIssuance handles it, by finishing unapproved.
     */
    public static final int RESULT_FALLBACK = 4;
    public static final int RESULT_ABORT = 0xff;
    /**
     * 需要转交降级处理
     */
    public static final int RESULT_RETRY = 0xfe;
    /**
     * Handled like declined, abort and error by DefaultStepHandler: the transaction finishes
     * unapproved.
     */
    public static final int RESULT_CANCEL = -2105;
    public static final int RESULT_ERROR = 0xf7;
    /**
     * Kernel mode numbers written into EmvTransData; only 0, 1, 4, 6 and 8 appear in
     * stepToPbocCode below.
     */
    public static final int PBOC_CODE_0 = 0;
    public static final int PBOC_CODE_1 = 1;
    public static final int PBOC_CODE_2 = 2;
    public static final int PBOC_CODE_3 = 3;
    public static final int PBOC_CODE_4 = 4;
    public static final int PBOC_CODE_5 = 5;
    public static final int PBOC_CODE_6 = 6;
    public static final int PBOC_CODE_7 = 7;
    public static final int PBOC_CODE_8 = 8;
    static DeviceLogger LOGGER = DeviceLoggerFactory.getLogger(EmvTransaction.class);
    /**
     * Maps each kernel step to the kernel mode sent with it; advanceStep throws for a step with no
     * entry here.
     */
    private static Map stepToPbocCode = new HashMap();

    static {
        stepToPbocCode.put(EmvStep.KERNEL_START, PBOC_CODE_0);
        stepToPbocCode.put(EmvStep.CARD_CONFIRM, PBOC_CODE_1);
        stepToPbocCode.put(EmvStep.KERNEL_PROCESS, PBOC_CODE_4);
        stepToPbocCode.put(EmvStep.ACTION_ANALYSIS, PBOC_CODE_6);
        stepToPbocCode.put(EmvStep.ONLINE_CONFIRM, PBOC_CODE_8);
    }

    /**
     * Copied from the module in prepareTransaction, so a later setOnlinePinConfig on the module
     * does not affect a running transaction.
     */
    private OnlinePinConfig onlinePinConfig;
    /**
     * Null until the first kernel step creates it; each runKernel or runSecondIssuance result
     * replaces it, and step handlers read its execute result.
     */
    EmvTransInfo transInfo;
    private EmvTransData transData;
    private SecondIssuanceRequest secondIssuanceRequest;
    /**
     * Replaced by the contactless list in the first constructor when the last card read used the
     * RF reader.
     */
    private List steps = EmvStep.defaultSteps();
    /**
     * Starts at IDLE; the current value also serves as the monitor in the step checks below, and
     * volatile lets threads started by runAsync see the latest step.
     */
    volatile EmvStep currentStep = EmvStep.IDLE;
    /**
     * Set by DefaultStepHandler when ACTION_ANALYSIS returns RESULT_OTHER; advanceStep then goes
     * to ONLINE instead of FINISHED.
     */
    boolean transferPending = false;
    /**
     * Step-specific handlers; steps without an entry get a fresh DefaultStepHandler in
     * advanceStep.
     */
    private final Map stepActions = new HashMap();
    EmvControllerListener listener;
    private Device device;
    private CardReader cardReader;

    /**
     * 构造方法
     *
     * @param listener
     * @param device
     */
    protected EmvTransaction(Device device, EmvControllerListener listener) {
        this.listener = listener;
        this.device = device;
        // The cast means the device's card reader module must be a CardReaderImpl, otherwise
        // construction fails with ClassCastException.
        this.cardReader = (CardReaderImpl) device.getStandardModule(ModuleType.COMMON_CARDREADER);
        //确认接触/非接交易类型
        if (isReaderAvailable(ModuleType.COMMON_RFCARDREADER)) {
            this.steps = EmvStep.contactlessSteps();
        }
        registerStepActions();
    }

    /**
     * 构造方法
     *
     * @param listener
     * @param device
     */
    protected EmvTransaction(Device device, EmvControllerListener listener, List steps) {
        this.listener = listener;
        this.device = device;
        this.cardReader = (CardReaderImpl) device.getStandardModule(ModuleType.COMMON_CARDREADER);
        // Uses the given step list as is, without checking the reader types.
        this.steps = steps;
        registerStepActions();
    }

    /**
     * 针对金额的格式化
     *
     * @param amt
     * @return
     */
    private String formatAmount(BigDecimal amt) {
        // Rounds to cents and converts to minor units: 12.345 becomes 12.35, then 1235, returned
        // as "1235"; more than 999999999999 minor units is rejected.
        BigDecimal amount = amt.setScale(2, RoundingMode.HALF_UP);
        amount = amount.multiply(new BigDecimal("100"));
        long billions = amount.toBigInteger().longValue();
        if (billions > 999999999999L) {
            throw new IllegalArgumentException("amt out of range:" + billions);
        }
        return Long.toString(billions);
    }

    /**
     * Gives DefaultStepHandler access to the private runAsync so its asynchronous hook runs on a
     * new thread.
     */
    static void access$3200(EmvTransaction transaction, Runnable runnable) {
        transaction.runAsync(runnable);
    }

    private void notifyFallback(final EmvTransInfo event) {
        // The listener is told on a new thread; an exception from onFallback goes to handleError.
        runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onFallback(event);
                } catch (Exception e) {
                    handleError(e);
                }
            }
        });
    }

    private void runAsync(Runnable runnable) {
        // Each call starts a new unpooled thread, so callbacks may run concurrently with the
        // caller and with each other.
        new Thread(runnable).start();
    }

    private void notifyFinished(final boolean approved, final EmvTransInfo event) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onEmvFinished(approved, event);
                } catch (Exception e) {
                    handleError(e);
                }
            }
        });
    }

    /**
     * 准备emv交易数据并启动内核
     *
     * @param type          交易类型
     * @param amount        授权金额
     * @param otherAmount   其他金额
     * @param fallbackAllow 是否允许降级
     */
    private void prepareTransaction(int type, int flowMode, BigDecimal amount, BigDecimal otherAmount, boolean fallbackAllow) {
        // Contact takes priority: if the last read recorded both readers, the terminal mode is 0.
        // With neither recorded, getDefaultMediaType decides, and its default throws on the
        // caller's thread.
        this.transData = new EmvTransData();
        // 接触式交易
        if (this.isReaderAvailable(ModuleType.COMMON_ICCARDREADER)) {
            this.transData.setTerminalMode(0);
            // 非接交易
        } else if (this.isReaderAvailable(ModuleType.COMMON_RFCARDREADER)) {
            this.transData.setTerminalMode(1);
            // 默认（使用自定义的默认交易类型区分）
        } else {
            this.transData.setTerminalMode(getDefaultMediaType());
        }
        transData.setTransactionType(type);
        transData.setFlowMode(flowMode);
        if (amount != null) {
            transData.setAmountAuthorized(formatAmount(amount));
        }
        if (otherAmount != null) {
            transData.setAmountOther(formatAmount(otherAmount));
        }
        transData.setFlagEnabled(fallbackAllow);
        // Needs getModule to return a module; the PIN settings are captured once here.
        this.onlinePinConfig = getModule().getOnlinePinConfig();
        // 开始使用自定义数据
        startKernel(transData);
    }

    /**
     * 通知当前需要联机
     *
     * @param encryptCardInfo
     */
    private void notifyRequestOnline(final EmvTransInfo encryptCardInfo) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onRequestOnline(EmvTransaction.this, encryptCardInfo);
                } catch (Exception e) {
                    handleError(e);
                }
            }
        });
    }

    /**
     * 异步通知监听器交易出错
     *
     * @param error
     */
    private void notifyError(final Exception error) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    LOGGER.info("publish emv error!", error);
                    listener.onError(EmvTransaction.this, error);
                } catch (Exception e) {
                    LOGGER.error("do listener onEmvError meeting error!", e);
                }
            }
        });
    }

    /**
     * Accepted only right after ACTION_ANALYSIS; moves to ONLINE and asks the listener to go
     * online, after which the flow waits for secondIssuance. A wrong step throws, which
     * advanceStep turns into handleError.
     */
    private void startOnlineStep(EmvTransInfo transInfo) throws Exception {
        synchronized (this.currentStep) {
            if (this.currentStep != EmvStep.ACTION_ANALYSIS) {
                //for whatever reason,not accepted step, refuse!
                throw new EmvTransferException("not accepted step:" + this.currentStep);
            }
            this.currentStep = EmvStep.ONLINE;
        }
        notifyRequestOnline(transInfo);
    }

    /**
     * Moves to FINISHED and stops the kernel; once FINISHED, a repeat call returns without calling
     * stopKernel again, so finish, handleError and abortTransaction can each call it.
     */
    private void finishKernel(final boolean approved) {
        synchronized (this.currentStep) {
            if (this.currentStep == EmvStep.FINISHED) {//transaction was finished
                return;
            }
            this.currentStep = EmvStep.FINISHED;
        }
        stopKernel(transData, approved);
    }

    private void registerStepActions() {
        // Each confirmation step gets its own handler; both ask the listener to confirm before the
        // flow continues.
        stepActions.put(EmvStep.CARD_CONFIRM, new ConfirmStepHandler(this));
        stepActions.put(EmvStep.ONLINE_CONFIRM, new ConfirmStepHandler(this));
    }

    /**
     * 执行二次授权处理
     */
    private void processSecondIssuance() {
        if (this.currentStep == null) {
            throw new EmvTransferException("not accepted step:" + this.currentStep);
        }
        synchronized (this.currentStep) {
            // Only valid from ONLINE, entered through startOnlineStep; the step becomes
            // SECOND_ISSUANCE before the kernel is called.
            if (this.currentStep != EmvStep.ONLINE) {
                //for whatever reason,not accepted step, refuse!
                throw new EmvTransferException("not accepted step:" + this.currentStep);
            }
            this.currentStep = EmvStep.SECOND_ISSUANCE;
        }
        SecondIssuanceRequest req = this.secondIssuanceRequest;
        // Without a stored request the method throws EmvTransferException, which advanceStep's
        // catch passes to handleError.
        if (req != null) {
            try {
                this.transInfo = runSecondIssuance(transData, req, this.transInfo);
                Integer rslt = this.transInfo.getExecuteRslt();
                System.out.println("unknown processingCode:" + rslt + ",currentStep:" + this.currentStep);
                if (rslt == null) {
                    throw new ProcessEmvStepException(-1, "processing meet unknown rslt: processCode == null");
                }
                // APPROVED finishes approved; FALLBACK, ABORT, DECLINED and also CONTINUE, through
                // the break, finish unapproved; any other code throws and goes to handleError.
                switch (rslt.intValue()) {
                    case RESULT_FALLBACK:
                    case RESULT_ABORT:
                        this.finish(false);
                        return;
                    case RESULT_APPROVED:
                        this.finish(true);
                        return;
                    case RESULT_DECLINED:
                        this.finish(false);
                        return;
                    case RESULT_CONTINUE:
                        break;
                    default:
                        throw new ProcessEmvStepException(rslt, "unknown processingCode:" + rslt + ",currentStep:" + this.currentStep);
                }
                this.finish(false);
                return;
            } catch (Exception e) {
                this.handleError(e);
            }
        }
        throw new EmvTransferException("second issuance request should not be null!");
    }

    /**
     * 获取默认的作为emv交互的媒介
     *
     * @return 媒介类型
     */
    protected int getDefaultMediaType() {
        // Used only when the last read recorded neither an IC nor an RF reader; its value becomes
        // the terminal mode, so without an override such a transaction cannot start.
        throw new EmvTransferException("cannot start emv transfer without a expected mediatype!");
    }

    /**
     * 开始emv步骤回调
     *
     * @param transData 底层需要的交易数据
     */
    protected abstract void startKernel(EmvTransData transData);

    /**
     * emv步骤结束回调
     *
     * @param transData 底层需要的交易数据
     * @param approved  交易是否通过
     */
    protected abstract void stopKernel(EmvTransData transData, boolean approved);

    /**
     * 开始交易
     *
     * @param type          交易类型
     * @param flowMode      流程方式
     * @param amount        授权金额
     * @param otherAmount   其他金额
     * @param fallbackAllow 是否允许降级
     */
    protected void startTransaction(final int type, final int flowMode, final BigDecimal amount,
                                    final BigDecimal otherAmount, final boolean fallbackAllow) {//要注意交易流程顺序
        // A flowMode of -1 selects ProcessCodeMapper.defaultFlowMode for the type. Preparation and
        // startKernel run on the caller's thread, so their exceptions reach startEmv's caller; the
        // first advanceStep runs on a new thread after that.
        prepareTransaction(type, flowMode == -1 ? ProcessCodeMapper.defaultFlowMode(type).intValue() : flowMode, amount, otherAmount, fallbackAllow);
        new Thread(new Runnable() {
            @Override
            public void run() {
                advanceStep();
            }
        }).start();
    }

    /**
     * 单步步骤操作
     *
     * @param transData 交易数据
     * @param transInfo emv交互数据
     * @return
     */
    public abstract EmvTransInfo runKernel(EmvTransData transData, EmvTransInfo transInfo);

    /**
     * 执行二次授权操作
     *
     * @param transData             交易数据
     * @param secondIssuanceRequest 二次授权数据
     * @param transInfo             emv交互数据
     * @return
     */
    protected abstract EmvTransInfo runSecondIssuance(EmvTransData transData, SecondIssuanceRequest secondIssuanceRequest, EmvTransInfo transInfo);

    /**
     * 处理异常
     */
    protected void handleError(Exception e) {
        // Stops the kernel unapproved and always reports onError, even when stopping fails;
        // onEmvFinished is not sent from here.
        try {
            finishKernel(false);
        } catch (Exception inner) {
            LOGGER.error("invoke emv finish command failed!", inner);
        } finally {
            notifyError(e);
        }
    }

    /**
     * 结束方法
     *
     * @param approved
     */
    protected void finish(boolean approved) {
        // The finally sends onEmvFinished with the current transInfo even when stopping the kernel
        // fails, in which case onError is also sent.
        try {
            finishKernel(approved);
        } catch (Exception e) {
            handleError(e);
        } finally {
            notifyFinished(approved, transInfo);
        }
    }

    /**
     * 判断最近一次读卡的媒介类型中是否包含指定类型
     *
     * @param moduleType
     * @return
     */
    protected boolean isReaderAvailable(ModuleType moduleType) {
        // A null type list, such as before any card read, counts as not available.
        ModuleType[] types = cardReader.getLastReaderTypes();
        if (types == null) {
            return false;
        }
        for (ModuleType type : types) {
            if (moduleType == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移动currentStep到下一步
     */
    protected void advanceStep() {
        // At ACTION_ANALYSIS the next step is ONLINE when transferPending is set and FINISHED
        // otherwise; from ONLINE it is SECOND_ISSUANCE; otherwise the step list decides. ONLINE
        // and SECOND_ISSUANCE hand off to their own methods, FINISHED finishes approved, and any
        // other step runs the kernel and its step action.
        EmvStep newStep;
        try {
            if (this.currentStep == null) {
                throw new EmvTransferException("current step should not be null!");
            }
            synchronized (this.currentStep) {
                if (this.currentStep == EmvStep.ACTION_ANALYSIS) {
                    if (transferPending) {
                        newStep = EmvStep.ONLINE;
                    } else {
                        newStep = EmvStep.FINISHED;
                    }
                } else if (this.currentStep == EmvStep.ONLINE) {//second issuance
                    newStep = EmvStep.SECOND_ISSUANCE;
                } else {
                    newStep = currentStep.next(steps);
                }

            }
            // A null next step falls through to finish(true), the same as FINISHED.
            if (newStep != null) {
                if (newStep == EmvStep.ONLINE) {//handle online process
                    startOnlineStep(transInfo);
                    return;
                }
                if (newStep == EmvStep.SECOND_ISSUANCE) {//handle second issuance
                    processSecondIssuance();
                    return;
                }
                if (newStep == EmvStep.FINISHED) {//end
                } else {
                    currentStep = newStep;
                    // Example: entering KERNEL_PROCESS sends kernel mode 4, PBOC_CODE_4.
                    Integer pbocStep = (Integer) stepToPbocCode.get(currentStep);
                    if (pbocStep == null) {
                        throw new EmvTransferException("unknown step translate to pboc step:" + newStep);
                    }
                    transData.setKernelMode(pbocStep.intValue());
                    // The first kernel step creates transInfo and records the first reader type of
                    // the last read; a null or empty type list raises an exception that
                    // handleError reports.
                    if (transInfo == null) {
                        transInfo = new EmvTransInfo();
                        ModuleType types[] = cardReader.getLastReaderTypes();
                        transInfo.setOpenCardType(types[0]);
                    }
                    // The result replaces transInfo before the step action reads it.
                    transInfo = runKernel(transData, transInfo);
                    StepAction action = (StepAction) stepActions.get(currentStep);
                    if (action == null) {
                        action = new DefaultStepHandler(this);
                    }
                    // execute may call advanceStep again on this thread, finish, abort or start an
                    // asynchronous hook.
                    action.execute();
                    return;
                }
            }
            this.finish(true);
        } catch (Exception e) {
            // Every exception from a step, including those thrown by step actions, ends here.
            handleError(e);
        }
    }

    /**
     * 设置是否是非接触式交易
     *
     * @param contactless
     */
    protected abstract void setContactless(boolean contactless);

    /**
     * 终止交易,需要转交给磁条卡处理
     */
    protected void abortTransaction() {
        // Stops the kernel unapproved and always sends onFallback with the current transInfo, not
        // onEmvFinished.
        try {
            finishKernel(false);
        } catch (Exception e) {
            handleError(e);
        } finally {
            notifyFallback(transInfo);
        }
    }

    @Override
    public void cancelEmv() {
        // Cancelling is reported as an unapproved onEmvFinished, not as onError.
        this.doEmvFinish(false);
    }

    public List getSteps() {
        return steps;
    }

    @Override
    public void doEmvFinish(boolean approved) {
        finish(approved);
    }

    public EmvStep getCurrentStep() {
        return currentStep;
    }

    public boolean isTransferPending() {
        return transferPending;
    }

    public EmvTransInfo getTransInfo() {
        return transInfo;
    }

    @Override
    public List getPbocLog() {
        // Always throws; this class offers no PBOC log.
        throw new UnsupportedOperationException("not support this method!");
    }

    public EmvTransData getTransData() {
        return transData;
    }

    public SecondIssuanceRequest getSecondIssuanceRequest() {
        return secondIssuanceRequest;
    }

    public EmvControllerListener getListener() {
        return listener;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Must return the module whose online PIN settings prepareTransaction reads.
     */
    protected abstract AbstractEmvModule getModule();

    /**
     * 获取联机密码输入的 配置
     *
     * @return
     */
    protected OnlinePinConfig getOnlinePinConfig() {
        return onlinePinConfig;
    }

    /**
     * 发送二次流转
     *
     * @param _55data
     */
    @Override
    public void secondIssuance(SecondIssuanceRequest _55data) {
        // The request is stored before advancing because, from ONLINE, advanceStep calls
        // processSecondIssuance on the caller's thread, which reads this field.
        this.secondIssuanceRequest = _55data;
        advanceStep();
    }

    /**
     * {@inheritDoc}
     *
     * @param app
     */
    @Override
    public void selectApplication(byte[] app) {
    }

    /**
     * {@inheritDoc}
     *
     * @param amtBd
     */
    @Override
    public void sendAmtInputResult(BigDecimal amtBd) {
    }

    /**
     * {@inheritDoc}
     *
     * @param pinBlock
     */
    @Override
    public void sendPinInputResult(byte[] pinBlock) {
    }

    /**
     * {@inheritDoc}
     *
     * @param transactionType
     * @param amount
     * @param otherAmount
     * @param fallbackAllow
     */
    @Override
    public void startEmv(int transactionType, int flowMode, BigDecimal amount, BigDecimal otherAmount, boolean fallbackAllow) {
        // The contactless flag is set before the transaction starts. For a ContactlessTransaction
        // read by RF, the card is powered for type A or B with a 3-second timeout; a failure is
        // only logged and the transaction starts anyway.
        setContactless(isReaderAvailable(ModuleType.COMMON_RFCARDREADER));
        if ((this instanceof ContactlessTransaction) && isReaderAvailable(ModuleType.COMMON_RFCARDREADER)) {
            RFCardModule rfCardModule = (RFCardModule) device.getStandardModule(ModuleType.COMMON_RFCARDREADER);
            try {
                RFResult rfCardResult = rfCardModule.powerOn(new RFCardType[]{RFCardType.ACARD, RFCardType.BCARD}, 3, TimeUnit.SECONDS);
                if (LOGGER.isDebugEnabled() && rfCardResult != null) {
                    LOGGER.debug("rfcard powerup:" + rfCardResult.getQpCardType());
                }
            } catch (Exception e) {
                LOGGER.debug("powerOn failed:" + e.getMessage());
            }

        }
        startTransaction(transactionType, flowMode, amount, otherAmount, fallbackAllow);
    }

    /**
     * {@inheritDoc}
     *
     * @param amount
     * @param otherAmount
     * @param flagEnabled
     */
    @Override
    public void startEmv(BigDecimal amount, BigDecimal otherAmount, boolean flagEnabled) {
        setContactless(isReaderAvailable(ModuleType.COMMON_RFCARDREADER));
        if ((this instanceof ContactlessTransaction) && isReaderAvailable(ModuleType.COMMON_RFCARDREADER)) {
            RFCardModule rfCardModule = (RFCardModule) device.getStandardModule(ModuleType.COMMON_RFCARDREADER);
            try {
                RFResult rfCardResult = rfCardModule.powerOn(new RFCardType[]{RFCardType.ACARD, RFCardType.BCARD}, 3, TimeUnit.SECONDS);
                if (LOGGER.isDebugEnabled() && rfCardResult != null) {
                    LOGGER.debug("rfcard powerup:" + rfCardResult.getQpCardType());
                }
            } catch (Exception e) {
                LOGGER.debug("powerOn failed:" + e.getMessage());
            }

        }
        // A positive other amount is passed on; zero, negative or null leaves amountOther unset.
        // Type 0 and flow mode 1 are fixed, so this overload never uses the default flow mode
        // lookup.
        if (otherAmount!=null && otherAmount.compareTo(new BigDecimal("0.00"))>0){
            startTransaction(0, 1, amount, otherAmount, flagEnabled);
        }else {
            startTransaction(0, 1, amount, null, flagEnabled);
        }

    }

    /**
     * {@inheritDoc}
     *
     * @param confirmed
     */
    @Override
    public void transferConfirm(boolean confirmed) {
        // true resumes the step flow on the caller's thread; false finishes unapproved.
        if (confirmed) {
            advanceStep();
        } else {
            finish(false);
        }
    }
}
