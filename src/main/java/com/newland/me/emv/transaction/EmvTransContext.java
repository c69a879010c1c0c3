/*
 * Holds per-transaction state for an EmvController: card slot and type (IC1 and CPU card by
 * default), the contactless result, the module type, and the pending prompt runnables. It also
 * holds an Android context with a main-looper handler. init must run before the context or handler
 * are read, and it is the only place the optional ExModuleHost is created.
 */
package com.newland.me.emv.transaction;

import android.content.Context;
import android.os.Handler;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.level2.EmvLevel2ControllerExtListener;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtype.module.common.rfcard.RFResult;

public class EmvTransContext {
	private ExModuleHost exModuleHost;
	private volatile RFResult rfResult;
	private volatile ICCardSlot cardSlot = ICCardSlot.IC1;
	private volatile ICCardType cardType = ICCardType.CPUCARD;
	volatile PinEntryRunnable pinEntryRunnable = null;
	volatile AidSelectRunnable aidSelectRunnable = null;
	volatile AmountEntryRunnable amountEntryRunnable = null;
	private Context context;
	private Handler handler;
	private ModuleType moduleType;

	/**
	 * Returns null for any controller that is not an EmvController, so callers must check the
	 * result before using it.
	 */
	public static EmvTransContext fromController(EmvTransController controller) {
		if (!(controller instanceof EmvController)) {
			return null;
		}
		return ((EmvController) controller).emvContext;
	}

	public ICCardSlot getCardSlot() {
		return cardSlot;
	}

	public void setModuleType(ModuleType moduleType) {
		this.moduleType = moduleType;
	}

	/**
	 * 当前EMV流程初始化
	 */
	public void init(EmvTransController controller, Context context) {
		if (context == null) {
			throw new EmvTransferException(
					"must run:EmvModule.initEmvModule(android.content.Context) before getEmvController!");
		}
		this.context = context;
		// The handler is bound to the main looper, so runnables posted through it run on the
		// application's main thread.
		this.handler = new Handler(context.getMainLooper());
		if (controller instanceof EmvController) {
			EmvController emvController = (EmvController) controller;
			EmvLevel2ControllerExtListener extListener = null;
			if (emvController.getListener() instanceof EmvLevel2ControllerExtListener) {
				extListener = (EmvLevel2ControllerExtListener) emvController
						.getListener();
			}
			// The host is created only when the listener does not ask to intercept sequence
			// generation. Otherwise, or for a non-EmvController, exModuleHost keeps its previous
			// value, which is null on a fresh context.
			boolean generateSequenceInterceptor = extListener == null ? false
					: extListener.isTransferSequenceGenerateInterceptor();
			if (!generateSequenceInterceptor) {
				exModuleHost = new ExModuleHost(context);
			}
		}
	}

	public void setCardSlot(ICCardSlot cardSlot) {
		this.cardSlot = cardSlot;
	}

	public void setCardType(ICCardType cardType) {
		this.cardType = cardType;
	}

	public void setRfResult(RFResult rfResult) {
		this.rfResult = rfResult;
	}

	public ICCardType getCardType() {
		return cardType;
	}

	Context getContext() {
		return context;
	}

	Handler getHandler() {
		return handler;
	}

	public ExModuleHost getExModuleHost() {
		return exModuleHost;
	}

	public ModuleType getModuleType() {
		return moduleType;
	}

	public RFResult getRfResult() {
		return rfResult;
	}

}
