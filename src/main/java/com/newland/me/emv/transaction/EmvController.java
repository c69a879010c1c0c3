/*
 * Adapts the generic EMV controller to a level-2 module fetched from the device, and forwards
 * transaction, card-info, log and suspend calls to it. It also relays the application's answers
 * (selected AID, amount, PIN block) to the prompt runnable stored in the shared emvContext.
 * EmvTransContext.fromController hands that same context out. The select and send methods only
 * work while the matching runnable is stored there; otherwise they throw.
 */
package com.newland.me.emv.transaction;

import com.newland.me.emv.level2.AbstractEmvController;
import com.newland.me.emv2.AbstractEmvModule;
import com.newland.me.emv2.EmvTransData;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.PbocTransFormat;
import com.newland.mtype.module.common.emv.PbocTransLog;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EmvController extends AbstractEmvController implements EmvTransController {

	public EmvController(Device device,
			EmvControllerListener listener) {
		super(device, listener);
	}

	/**
	 * Marked volatile so that a context or runnable stored by one thread is seen by the thread
	 * answering the prompt.
	 */
	volatile EmvTransContext emvContext = new EmvTransContext();

	public EmvController(Device device,
			EmvControllerListener listener, List aids) {
		super(device, listener, aids);
	}

	/**
	 * 根据当前外置模块类型获取默认的介质类型，其他类型交由父类决定
	 */
	@Override
	protected int getDefaultMediaType() {
		// A contact reader gives media type 0 and a contactless reader gives 1; a null or any
		// other module type falls back to the parent's default.
		ModuleType moduleType = emvContext.getModuleType();
		if (moduleType != null) {
			if (moduleType == ModuleType.COMMON_CARDREADER) {
				return 0;
			} else if (moduleType == ModuleType.COMMON_RFCARDREADER) {
				return 1;
			}
		}
		return super.getDefaultMediaType();
	}

	@Override
	public EmvTransInfo transfer(EmvTransData emvTransData,
			EmvTransInfo emvTransInfo) {
		return registerStepActions().transfer(emvTransData,
				emvTransInfo);
	}

	@Override
	protected EmvTransInfo transferSecondIssuance(EmvTransData emvTransData,
			SecondIssuanceRequest secondIssuanceRequest,
			EmvTransInfo emvTransInfo) {
		return registerStepActions().transferSecondIssuance(emvTransData,
				secondIssuanceRequest, emvTransInfo);
	}

	@Override
	protected void prepare(EmvTransData emvTransData) {
	}

	@Override
	protected void finish(EmvTransData emvTransData, boolean fullClear) {
		registerStepActions().finish(emvTransData, fullClear);
	}

	@Override
	protected void suspend(boolean contactless) {
		// The contact and contactless flows are suspended through separate native calls.
		if (contactless) {
			registerStepActions().emvJni.jniemvrfsuspend(0);
		} else {
			registerStepActions().emvJni.jniemvSuspend(0);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public EmvCardInfo getCardInfo(Set keys) {
		return (EmvCardInfo) registerStepActions().fetchInfo(EmvCardInfo.class, null,
				keys);
	}

	@Override
	public List<PbocTransLog> getPbocLog() {
		List ret = new ArrayList();
		int n = registerStepActions().getPbocLogCount();
		PbocTransFormat format = registerStepActions().getPbocTransFormat();
		if (format == null) {
			return ret;
		}
		// Records are read by 1-based index up to the count, and reading stops at the first null.
		// For example, with a count of 5 and record 3 missing, only records 1 and 2 are returned.
		// A null format returns an empty list before any read.
		for (int i = 1; i <= n; i++) {
			PbocTransLog log = registerStepActions().readPbocLog(i, format);
			if (log == null) {
				break;
			}
			ret.add(log);
		}
		return ret;
	}

	@Override
	public EmvTransInfo getTransferInfo(Set keys) {
		return (EmvTransInfo) registerStepActions().fetchInfo(EmvTransInfo.class,
				getTransInfo(), keys);
	}

	@Override
	protected AbstractEmvModule getModule() {
		return registerStepActions();
	}

	/**
	 * The module is looked up on every call and cast, so a module of another type registered under
	 * this key fails with ClassCastException.
	 */
	protected InnerLevel2Module registerStepActions() {
		return (InnerLevel2Module) getDevice().getExModule("EMV_INNERLEVEL2");
	}

	void processSecondIssuance() {
		registerStepActions().processSecondIssuance(getTransInfo());
	}

	protected int readCardStatus() {
		// Reads status item 2 into a one-byte buffer. A non-zero return leaves -1, and the byte is
		// sign-extended, so stored values above 127 come back negative.
		int ret = -1;
		byte[] tmpStatus = new byte[1];
		int[] tmpStatusLen = new int[1];
		if (registerStepActions().emvJni.jniemvICCgetdata(2, tmpStatus,
				tmpStatusLen) == 0) {
			ret = tmpStatus[0];
		}
		return ret;
	}

	@Override
	public void selectApplication(byte[] aid) {
		// Throws code -107 unless an AID selection runnable is currently stored in the context;
		// the amount and PIN methods below follow the same rule.
		if (emvContext == null || emvContext.aidSelectRunnable == null) {
			throw new DeviceRTException(-107,
					"aidselectRunnable should not be null!");
		}
		emvContext.aidSelectRunnable.setSelectedAid(aid);
	}

	@Override
	public void sendAmtInputResult(BigDecimal amt) {
		if (emvContext == null || emvContext.amountEntryRunnable == null) {
			throw new DeviceRTException(-107,
					"amtEntryRunnable should not be null!");
		}
		emvContext.amountEntryRunnable.setAmount(amt);
	}

	@Override
	public void sendPinInputResult(byte[] pinBlock) {
		if (emvContext == null || emvContext.pinEntryRunnable == null) {
			throw new DeviceRTException(-107,
					"pinEntryRunnable should not be null!");
		}
		// A null block is passed as length -1, which PinEntryRunnable turns into result -3; an
		// empty array gives length 0 and result -2.
		int pinBlockLen = (pinBlock != null) ? pinBlock.length : -1;
		emvContext.pinEntryRunnable.setResult(pinBlockLen, pinBlock);
	}
}
