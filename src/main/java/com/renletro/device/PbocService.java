/*
 * Runs a PBOC card transaction from JavaScript. startPboc loads AID and CAPK configuration when
 * needed, opens a transaction session and copies the request from the Intent into the shared
 * AppHolder. It then registers the caller's listener on the EventBus and starts the kernel.
 * selectApplication passes the user's application choice back to the running transaction.
 * stopTransfer closes the reader, stops the kernel and ends the session. State is held in
 * process-wide singletons that every instance shares.
 */
package com.renletro.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.pos.sdk.card.PosCardManager;
import com.renletro.validation.DeviceBaseService;
import com.renletro.common.TransactionIntent;
import com.renletro.locale.LocaleText;
import com.renletro.logging.Logger;
import com.renletro.codec.AppHolder;
import com.renletro.codec.EmvConfigLoader;
import com.renletro.codec.TransactionSession;
import com.renletro.codec.TransactionStamp;
import com.renletro.emv.EventBus;
import com.renletro.emv.FlowController;
import com.renletro.emv.KernelControl;
import com.renletro.emv.PbocTransaction;
import com.renletro.listener.PbocListener;

public class PbocService extends  DeviceBaseService {

	private PbocTransaction sessionHelper;
	private FlowController flowController;
	private KernelControl kernelControl;
	
	private AppHolder terminalState;
	
	private boolean zeroAmount = false;
	
	public PbocService(Context ctx){

		this.sessionHelper = PbocTransaction.getInstance();
		this.flowController = FlowController.getInstance();
		this.kernelControl = KernelControl.getInstance();
		this.terminalState = AppHolder.getInstance();

		Logger.debug(getClass(), "获取一次PBOC_SERVICE！！！");

		this.context = ctx;
		
		 
		
	}

	@JavascriptInterface
	public void stopTransfer() throws  Exception {

		Logger.info(getClass(), "stopTransfer");
		PosCardManager.getDefault().close();

		kernelControl.stop();
		TransactionSession.endTransaction();	
	}
	
	@JavascriptInterface
	public void selectApplication(int applicationIndex) throws  Exception {

		// 258: magnetic stripe card flow
		if(terminalState.cardType == 258){
			throw new Exception(LocaleText.getInstance().select("磁条卡流程直接不需要走selectApplication接口，请直接联机","The magnetic stripe card process does not need to take the selectApplication interface directly,Please go online"));
		}

		Logger.info(getClass(), "selectApplication "+applicationIndex);
		// The caller's index is 1-based while setTransMode takes 0-based values, so index 1
		// selects mode 0; the handler is then signalled with message 2.
		sessionHelper.setTransMode(applicationIndex-1);
		sessionHelper.getHandler().sendEmptyMessage(2);
		
	}
	

	@SuppressLint("NewApi")
	@JavascriptInterface
	public void startPboc(int slot, final Intent intent, PbocListener iPbocListener ) throws  Exception {

		checkNotNull(intent, "intent");
		checkNotNull(iPbocListener, "listener");

		// AIDs and CAPKs are written only while AppHolder reports them unwritten, so later
		// transactions skip the load.
		if(!AppHolder.getInstance().isAidsWritten())
			 EmvConfigLoader.getInstance().writeAllAids();

		if(!AppHolder.getInstance().isCapksWritten())
			 EmvConfigLoader.getInstance().writeAllCapks();

			TransactionSession.beginTransaction();

		TransactionIntent transactionIntent = new TransactionIntent(intent);

		Logger.info(getClass(), ">>PBOC开始金额为 " + transactionIntent.getAmount());
		// Clearing first means no field from a previous transaction's record survives into this
		// one.
		AppHolder.getInstance().transRecord.clear();
		AppHolder.getInstance().transRecord.amount = transactionIntent.getAmount() + "";
		AppHolder.getInstance().transRecord.stamp = TransactionStamp.create();
		AppHolder.getInstance().findCardTimeout = transactionIntent.getFindCardTimeout();
		Logger.info(getClass(), ">>寻卡超时时间为 " + AppHolder.getInstance().findCardTimeout);
		AppHolder.getInstance().supportQpboc = transactionIntent.isSupportQpboc();
		Logger.info(getClass(), ">>是否支持QPBOC为 " + AppHolder.getInstance().supportQpboc);
		AppHolder.getInstance().designatedAccountLoad = transactionIntent.isDesignatedAccountLoad();
		Logger.info(getClass(), ">>是否为指定账户圈存交易 " + AppHolder.getInstance().designatedAccountLoad);
		AppHolder.getInstance().nonDesignatedAccountLoad = transactionIntent.isNonDesignatedAccountLoad();
		Logger.info(getClass(), ">>是否为非指定账户圈存交易 " + AppHolder.getInstance().nonDesignatedAccountLoad);

		// The listener is registered before kernelControl.start, so it is in place for kernel
		// events.
		EventBus.getInstance().register(iPbocListener);

		flowController.setTerminalState(terminalState);

		terminalState.transParams.setSlot(slot);
		terminalState.transParams.setAmount(transactionIntent.getAmount() + "");
		terminalState.transParams.setIntent(transactionIntent);
		Logger.info(getClass(), ">>是否支持EC交易 " + transactionIntent.isSupportEc());
		terminalState.transParams.setSupportEc(transactionIntent.isSupportEc());
		
		Logger.info(getClass(), "PBOC开始金额为 " + terminalState.transParams.getAmount());
		
		// zeroAmount becomes true for an empty amount or one parsing to 0 or less; "0" gives true
		// and "150" gives false.
		if(terminalState.transParams.getAmount() == null || terminalState.transParams.getAmount().isEmpty()
				|| Long.parseLong(terminalState.transParams.getAmount()) <= 0){
			zeroAmount = true;
		}else{
			zeroAmount = false;
		}

		// Cleared before start so a stop flag left from an earlier run does not carry into this
		// one; the reader is also closed before the kernel begins.
		KernelControl.stopRequested = false;
		PosCardManager.getDefault().close();
		kernelControl.start();
	}
	
	/**
	 * Set by setSlot and -1 until then; startPboc takes its slot from its own argument.
	 */
	public int requestedSlot = -1;
	@JavascriptInterface
	public void setSlot(int slot) {
		this.requestedSlot = slot;
	}

}
