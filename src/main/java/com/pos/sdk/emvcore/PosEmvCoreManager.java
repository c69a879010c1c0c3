/*
 * Client-side wrapper around the EMV core system service registered under
 * "com.pos.service.emvcore". Nearly every public method looks the service up afresh and passes its
 * arguments through unchanged. A RemoteException becomes a printed stack trace plus -1, null or a
 * silent return. One instance is built when the class loads; its constructor picks a Looper for
 * the event handler and registers a single binder callback object with the service. Service
 * callbacks reach that object on a binder thread, are posted as messages to the handler, and are
 * handed on the looper thread to each EventListener held in mListeners.
 */
package com.pos.sdk.emvcore;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.PosServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;

/**
 * Results are whatever the service returns, but -1 (or null for object results) also comes back
 * when the binder call throws. Callers reading -1 therefore see both a service result of -1 and a
 * failed call the same way.
 */
public class PosEmvCoreManager {
	private static final String TAG = "PosEmvCoreManager";
	/**
	 * Gates every PosLog call in this class, including the per-callback traces in the binder stub
	 * and the handler.
	 */
	static final boolean DEBUG = PosConstants.DEBUG;

	/**
	 * Device-type values are distinct single bits, so they can be OR-ed into one mask; for example
	 * DEVICC | DEVPICC = 0x05 and all four together make 0x0F.
	 */
	public final static int DEVICC = 0x01; // 接触式IC卡
	public final static int DEVMAG = 0x02; // 磁卡
	public final static int DEVPICC = 0x04; // 非接触式IC卡
	public final static int DEVENCMAG = 0x08;
	/**
	 * A separate set of capability bits whose values overlap the device bits above: SUPPORT_PICC
	 * is 0x02, the same as DEVMAG. Values from the two sets must not be mixed in one mask.
	 */
	public static int SUPPORT_ICC = 0x01; // 接触式IC卡
	public static int SUPPORT_PICC = 0x02; // 非接触式IC卡
	public static int SUPPORT_QPBOC = 0x04; // 快速支付IC卡

	/**
	 * Transaction-type codes from 0x01 to 0x80 are single bits each, so masks built from these
	 * eight values stay unambiguous.
	 */
	public final static int EMV_CASH = 0x01; // 取现
	public final static int EMV_GOODS = 0x02; // 货物
	public final static int EMV_SERVICE = 0x04; // 服务
	public final static int EMV_CASHBACK = 0x08; // 取现 + 货物/服务
	public final static int EMV_INQUIRY = 0x10; // 查询
	public final static int EMV_TRANSFER = 0x20; // 转账
	public final static int EMV_PAYMENT = 0x40; // 支付
	public final static int EMV_ADMIN = 0x80; // 管理
	/**
	 * From 0x90 on, the codes are plain numbers rather than bits. 0x90 carries the same bits as
	 * EMV_ADMIN | EMV_INQUIRY (0x80 | 0x10), so these codes must be compared by equality, not
	 * tested with a bit mask.
	 */
	public final static int EMV_CASHDEPOSIT = 0x90; // 存款
	public final static int EMV_LOAD = 0x91; // 圈存 (电子现金)
	public final static int EMV_PREAUTH = 0x92; // 预授权
	public final static int EMV_LOAD_SPEC = 0x93; // 圈存 (指定账户圈存)
	public final static int EMV_LOAD_UNSPEC = 0x94; // 圈存(非指定账户圈存)

	/**
	 * Parameter-file selectors are bit masks. TRANSLOG | CAPK gives 0x0011, and ALL (0xFFFF)
	 * covers the five defined bits (0x001F) plus every higher bit of the low 16.
	 */
	public final static int EMV_PARAM_FILE_TYPE_ALL = 0xFFFF;
	public final static int EMV_PARAM_FILE_TYPE_TRANSLOG = 0x0001;
	public final static int EMV_PARAM_FILE_TYPE_TERMPARAM = 0x0002;
	public final static int EMV_PARAM_FILE_TYPE_TERMINFO = 0x0004;
	public final static int EMV_PARAM_FILE_TYPE_APPLIST = 0x0008;
	public final static int EMV_PARAM_FILE_TYPE_CAPK = 0x0010;

	/**
	 * Message codes used only between EmvCoreListener, which sends them, and EventHandler, which
	 * switches on msg.what. They only need to differ from one another.
	 */
	private final static int EMVCORE_MSG_ONINFO = 1;
	private final static int EMVCORE_MSG_ONERROR = 2;
	private final static int EMVCORE_MSG_DETECTED = 3;

	/**
	 * Created eagerly during class initialisation, so the constructor runs on whichever thread
	 * first touches the class. That thread decides which Looper delivers the callbacks.
	 */
	private static PosEmvCoreManager mInstance = new PosEmvCoreManager();
	/**
	 * The one binder stub handed to the service. Every application EventListener is served through
	 * it rather than being registered with the service itself.
	 */
	private PosEmvCoreManager.EmvCoreListener mEmvCoreListener;

	/**
	 * Moves service callbacks from binder threads onto a looper thread. The binder stub uses it
	 * for every callback.
	 */
	PosEmvCoreManager.EventHandler mEventHandler;

	/**
	 * Raw list whose entries are EventListener instances. registerListener and unregisterListener
	 * synchronize on the list itself before changing it.
	 */
	ArrayList mListeners = new ArrayList();

	/**
	 * Created once per manager, so EmvEnvInit and EmvEnvRelease always hand the service the very
	 * same Binder object.
	 */
	private IBinder mICallBack;

	private PosEmvCoreManager() {
		Looper looper;
		// The current thread's Looper is preferred. If the class is first loaded on a thread
		// running a Looper, callbacks are delivered on that thread; otherwise the main thread's
		// Looper is used.
		if ((looper = Looper.myLooper()) != null) {
			mEventHandler = new EventHandler(this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			mEventHandler = new EventHandler(this, looper);
		} else {
			// Reached only when neither Looper exists. The binder stub then has no handler to post
			// to.
			mEventHandler = null;
		}
		mICallBack = new Binder();
		// The stub must exist before the registration below. registerListener also reuses this
		// same object later.
		mEmvCoreListener = new EmvCoreListener();
		try {
			// Registering here lets service callbacks reach the handler even before any
			// application listener is added. In that case they are dispatched to an empty list.
			IPosEmvCoreService service = getService();
			if (service != null) {
				service.registerListener(mEmvCoreListener);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		PosUtils.checkVersion(TAG);
	}

	/**
	 * Application callback interface. All three methods are invoked on the handler's Looper
	 * thread, never on the binder thread. onInfo and onError carry a code and a string; onDetected
	 * carries only an int.
	 */
	public interface EventListener {
		public void onInfo(int state, String info);

		public void onError(int error, String errorinfo);

		public void onDetected(int type);

	}

	/**
	 * Always returns the instance created at class load; no second manager is ever built.
	 */
	public static PosEmvCoreManager getDefault() {
		return mInstance;
	}

	/**
	 * Looked up on every call, with nothing cached, so each wrapper talks to whatever binder the
	 * ServiceManager holds at that moment.
	 */
	private IPosEmvCoreService getService() {
		return IPosEmvCoreService.Stub.asInterface(ServiceManager.getService("com.pos.service.emvcore"));
	}

	/**
	 * Pattern shared by the int-returning wrappers below: forward to the service, return its
	 * value, and fall through to -1 only when the binder call throws RemoteException.
	 */
	public int EmvAddCapk(PosEmvCapk capk) {
		try {
			int ret = getService().EmvAddCapk(capk);
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	/**
	 * Void wrappers like this one give the caller no sign of failure. A RemoteException is printed
	 * and the method returns normally.
	 */
	public void EmvAddCapkRevoc(PosEmvRevocList revoc) {
		try {
			getService().EmvAddCapkRevoc(revoc);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public void EmvAddExceptionFile(byte[] aucIssuerPan) {
		try {
			getService().EmvAddExceptionFile(aucIssuerPan);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public int EmvAddSmCapk(PosEmvSmCapk smecapk) {
		try {
			int ret = getService().EmvAddSmCapk(smecapk);
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public int EmvAddTermSptApp(PosEmvAppList app) {
		try {
			int ret = getService().EmvAddTermSptApp(app);
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public int EmvCardAuth() {
		try {
			int ret = getService().EmvCardAuth();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public int EmvCheckException() {
		try {
			int ret = getService().EmvCheckException();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public int EmvCheckPinCnt() {
		try {
			int ret = getService().EmvCheckPinCnt();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public int EmvCheckTermSuptPrint() {
		try {
			int ret = getService().EmvCheckTermSuptPrint();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public void EmvClearMagData(int devtype) {
		try {
			getService().EmvClearMagData(devtype);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The option value is forwarded untouched. Its result, like the other int results, is -1 also
	 * when the binder call fails.
	 */
	public int EmvCreateAppList(int option) {
		try {
			int ret = getService().EmvCreateAppList(option);
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public void EmvDelAllCapk() {
		try {
			getService().EmvDelAllCapk();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public void EmvDelAllExceptionFile() {
		try {
			getService().EmvDelAllExceptionFile();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public int EmvDelAllTermSptApp() {
		try {
			int ret = getService().EmvDelAllTermSptApp();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	/**
	 * Both the key index and the byte array go to the service as given; nothing here checks or
	 * copies them.
	 */
	public void EmvDelCapk(byte ucKeyIdx, byte[] aucReserved) {
		try {
			getService().EmvDelCapk(ucKeyIdx, aucReserved);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public void EmvDelCapkRevoc(byte ucKeyIdx, byte[] aucReserved) {
		try {
			getService().EmvDelCapkRevoc(ucKeyIdx, aucReserved);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public void EmvDelExceptionFile(byte[] aucIssuerPan) {
		try {
			getService().EmvDelExceptionFile(aucIssuerPan);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The AID bytes and the length are forwarded separately. Nothing here compares ucLen with
	 * aucAid.length.
	 */
	public int EmvDelTermSptApp(byte[] aucAid, int ucLen) {
		try {
			int ret = getService().EmvDelTermSptApp(aucAid, ucLen);
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	/**
	 * The device-type value (for example a mask built from DEVICC, DEVMAG and DEVPICC) and the
	 * timeout are passed straight through to the service.
	 */
	public int EmvDevDetect(int devType, int timeout) {
		try {
			int ret = getService().EmvDevDetect(devType, timeout);
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	/**
	 * Same forwarding as EmvDevDetect, with an extra tip string passed along unchanged.
	 */
	public int EmvDevDetectExt(int detectType, int timeout, String tip) {
		try {
			int ret = getService().EmvDevDetectExt(detectType, timeout, tip);
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public void EmvDevRelease() {
		try {
			getService().EmvDevRelease();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public int EmvDoHolderVerify() {
		try {
			int ret = getService().EmvDoHolderVerify();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	/**
	 * Sends the shared mICallBack token with the init request; EmvEnvRelease sends the same
	 * object.
	 */
	public void EmvEnvInit() {
		try {
			getService().EmvEnvInit(mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Uses the same mICallBack token that EmvEnvInit sent, so both calls carry one identity for
	 * this process's manager.
	 */
	public void EmvEnvRelease() {
		try {
			getService().EmvEnvRelease(mICallBack);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public int EmvGetAppListNum() {
		try {
			int ret = getService().EmvGetAppListNum();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	/**
	 * Object-returning wrappers return null on RemoteException, so a null here may mean either a
	 * failed call or a null reply from the service.
	 */
	public String EmvGetAppName(int index) {
		try {
			String appname = getService().EmvGetAppName(index);
			return appname;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public int EmvGetAppSelFlag() {
		try {
			int ret = getService().EmvGetAppSelFlag();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public int EmvGetBatchCapture() {
		try {
			int ret = getService().EmvGetBatchCapture();
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public String EmvGetCheckSum() {
		try {
			String sum = getService().EmvGetCheckSum();
			return sum;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The caller's array is passed to the service as is; the returned int comes from the service,
	 * or is -1 when the call throws.
	 */
	public int EmvGetCvmList(byte[] cvmList) {
		try {
			int ret = getService().EmvGetCvmList(cvmList);
			return ret;

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvGetDefaultDdol() {
		try {
			int ret = getService().EmvGetDefaultDdol();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public byte[] EmvGetDefaultDdolValue() {
		try {
			byte[] ret = getService().EmvGetDefaultDdolValue();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvGetDefaultTdol() {
		try {
			int ret = getService().EmvGetDefaultTdol();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public byte[] EmvGetDefaultTdolValue() {
		try {
			byte[] ret = getService().EmvGetDefaultTdolValue();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvGetEcBalance() {
		try {
			int ret = getService().EmvGetEcBalance();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvGetEcBalanceLimit() {

		try {
			int ret = getService().EmvGetEcBalanceLimit();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public PosEmvTmecParam EmvGetEcPara() {
		try {
			PosEmvTmecParam param = getService().EmvGetEcPara();
			return param;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvGetExceptionFileCount() {
		try {
			int ret = getService().EmvGetExceptionFileCount();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * The service returns an int that is widened to long here. Results therefore never exceed
	 * Integer.MAX_VALUE, and a failed call yields -1L.
	 */
	public long EmvGetFloorLimit() {
		try {
			int ret = getService().EmvGetFloorLimit();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvGetForceOnline() {
		try {
			int ret = getService().EmvGetForceOnline();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvGetForcePrint() {
		try {
			int ret = getService().EmvGetForcePrint();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvGetLanguage() {
		try {
			int ret = getService().EmvGetLanguage();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvGetMaxTargetPer() {
		try {
			int ret = getService().EmvGetMaxTargetPer();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public String EmvGetMerchantID() {
		try {
			String str = getService().EmvGetMerchantID();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike EmvGetFloorLimit, the service itself returns a long here. The type argument is one of
	 * the EMV_PARAM_FILE_TYPE_* masks, for example EMV_PARAM_FILE_TYPE_CAPK = 0x0010.
	 */
	public long EmvGetParamFileSize(int type) {
		try {
			long ret = getService().EmvGetParamFileSize(type);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvGetProcOpt() {
		try {
			int ret = getService().EmvGetProcOpt();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public PosEmvQPbocParam EmvGetQPbocParam() {
		try {
			PosEmvQPbocParam ret = getService().EmvGetQPbocParam();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The array comes back from the service as is; null also stands for a failed binder call.
	 */
	public PosEmvAppList[] EmvGetReadyAppList() {
		try {
			PosEmvAppList[] ret = getService().EmvGetReadyAppList();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public byte[] EmvGetScriptResult() {
		try {
			byte[] result = getService().EmvGetScriptResult();
			return result;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String EmvGetServerIp() {
		try {
			String str = getService().EmvGetServerIp();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String EmvGetServerPort() {
		try {
			String str = getService().EmvGetServerPort();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public byte[] EmvGetSysTime() {
		try {
			byte[] str = getService().EmvGetSysTime();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public byte[] EmvGetTacDefault() {
		try {
			byte[] str = getService().EmvGetTacDefault();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public byte[] EmvGetTacDenial() {
		try {
			byte[] str = getService().EmvGetTacDenial();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public byte[] EmvGetTacOnline() {
		try {
			byte[] str = getService().EmvGetTacOnline();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvGetTargetPer() {
		try {
			int ret = getService().EmvGetTargetPer();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public PosTermInfo EmvGetTermInfo() {
		try {
			PosTermInfo str = getService().EmvGetTermInfo();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public PosEmvParam EmvGetTermPara() {
		try {
			PosEmvParam str = getService().EmvGetTermPara();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvGetTermPinPassStatus() {
		try {
			int ret = getService().EmvGetTermPinPassStatus();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvGetTermTransType() {
		try {
			int ret = getService().EmvGetTermTransType();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public String EmvGetTerminalID() {
		try {
			String str = getService().EmvGetTerminalID();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvGetThreshold() {
		try {
			int str = getService().EmvGetThreshold();
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * The tag is an int forwarded unchanged. A null result means either the service returned null
	 * or the call threw.
	 */
	public byte[] EmvGetTlvData(int tag) {
		try {
			byte[] str = getService().EmvGetTlvData(tag);
			return str;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvGetTransChannel() {
		try {
			int ret = getService().EmvGetTransChannel();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvIfAdviceNeed() {
		try {
			int ret = getService().EmvIfAdviceNeed();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Amount and title strings are passed through without any parsing or formatting here.
	 */
	public int EmvInputAmt(String Amt, String Title) {
		try {
			int ret = getService().EmvInputAmt(Amt, Title);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * All three buffers and their explicit lengths go to the service exactly as given. No length
	 * is checked against its array here, so the caller must keep each length consistent with its
	 * buffer.
	 */
	public int EmvOnlineTrans(int tranJournalNo, byte[] hostRspCode, byte[] recvF55Data, int recvF55DataLen,
			byte[] sendF55Data, int sendF55DataLen, byte[] sendF55Later, int sendF55LaterLen) {
		try {
			int ret = getService().EmvOnlineTrans(tranJournalNo, hostRspCode, recvF55Data, recvF55DataLen, sendF55Data,
					sendF55DataLen, sendF55Later, sendF55LaterLen);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvPiccTermProc() {
		try {
			int ret = getService().EmvPiccTermProc();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * The amount string is forwarded unparsed; whatever format the service expects is the caller's
	 * responsibility.
	 */
	public int EmvPreProc(String Amt) {
		try {
			int ret = getService().EmvPreProc(Amt);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvProcRestric() {
		try {
			int ret = getService().EmvProcRestric();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public String EmvReadCardLog(int ucLogAttr) {
		try {
			String ret = getService().EmvReadCardLog(ucLogAttr);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvReadEcBalance() {
		try {
			int ret = getService().EmvReadEcBalance();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public byte[] EmvReadMagData(int devType) {
		try {
			byte[] ret = getService().EmvReadMagData(devType);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int EmvReadRecordData() {
		try {
			int ret = getService().EmvReadRecordData();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void EmvRiskManagement() {
		try {
			getService().EmvRiskManagement();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both selection arguments are forwarded as ints. The result is the service's value or -1 when
	 * the call throws.
	 */
	public int EmvSelectApp(int ucSelForm, int ucTrack) {
		try {
			int ret = getService().EmvSelectApp(ucSelForm, ucTrack);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSelectAppForLog(int ucAppIndex, int ucSelForm, int ucTrack) {
		try {
			int ret = getService().EmvSelectAppForLog(ucAppIndex, ucSelForm, ucTrack);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetAppSelFlag(int flag) {
		try {
			int ret = getService().EmvSetAppSelFlag(flag);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetBatchCapture(int result) {
		try {
			int ret = getService().EmvSetBatchCapture(result);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void EmvSetCertVerifyResult(int result) {
		try {
			getService().EmvSetCertVerifyResult(result);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int EmvSetDefaultDdol(int ddolLen) {
		try {
			int ret = getService().EmvSetDefaultDdol(ddolLen);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetDefaultDdolValue(String ddolValue) {
		try {
			int ret = getService().EmvSetDefaultDdolValue(ddolValue);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetDefaultTdol(int ddolLen) {
		try {
			int ret = getService().EmvSetDefaultTdol(ddolLen);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetDefaultTdolValue(String ddolValue) {
		try {
			int ret = getService().EmvSetDefaultTdolValue(ddolValue);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void EmvSetEcBalanceLimit(int ulLimit) {
		try {
			getService().EmvSetEcBalanceLimit(ulLimit);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	
	}

	public void EmvSetEcPara(PosEmvTmecParam param) {
		try {
			getService().EmvSetEcPara(param);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void EmvSetEncryPinResult(int ucResult) {
		try {
			getService().EmvSetEncryPinResult(ucResult);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void EmvSetFingerResult(int ucResult) {
		try {
			getService().EmvSetFingerResult(ucResult);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int EmvSetFloorLimit(int sz) {
		try {
			int ret = getService().EmvSetFloorLimit(sz);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetForceOnline(int force) {
		try {
			int ret = getService().EmvSetForceOnline(force);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void EmvSetForcePrint(int force) {

		try {
			getService().EmvSetForcePrint(force);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns straight from inside the try. The behaviour matches the other wrappers: the service
	 * value, or -1 after a RemoteException.
	 */
	public int EmvSetLanguage(int language) {
		try {
			return getService().EmvSetLanguage(language);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetMaxTargetPer(int percentage) {
		try {
			int ret = getService().EmvSetMaxTargetPer(percentage);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetMerchantID(String merchantID) {
		try {
			int ret = getService().EmvSetMerchantID(merchantID);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * The PIN block array is forwarded unchanged, and any failure is only printed.
	 */
	public void EmvSetOnlinePinBlk(byte[] blk) {
		try {
			getService().EmvSetOnlinePinBlk(blk);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void EmvSetOnlinePinResult(int ucResult) {
		try {
			getService().EmvSetOnlinePinResult(ucResult);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void EmvSetPlainVerifyResult(int ucResult) {
		try {
			getService().EmvSetPlainVerifyResult(ucResult);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int EmvSetQPbocParam(PosEmvQPbocParam param) {
		try {
			int ret = getService().EmvSetQPbocParam(param);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void EmvSetServerIp(String ip) {
		try {
			getService().EmvSetServerIp(ip);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void EmvSetServerPort(String port) {
		try {
			getService().EmvSetServerPort(port);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The time is sent as a string while EmvGetSysTime returns bytes. This method performs no
	 * conversion between the two forms.
	 */
	public int EmvSetSysTime(String sysTime) {

		try {
			int ret = getService().EmvSetSysTime(sysTime);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetTacDefault(String str) {
		try {
			int ret = getService().EmvSetTacDefault(str);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetTacDenial(String str) {
		try {
			int ret = getService().EmvSetTacDenial(str);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetTacOnline(String str) {
		try {
			int ret = getService().EmvSetTacOnline(str);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetTargetPer(int percentage) {
		try {
			int ret = getService().EmvSetTargetPer(percentage);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void EmvSetTermFunc(int ucConfig) {
		try {
			getService().EmvSetTermFunc(ucConfig);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void EmvSetTermInfo(PosTermInfo info) {
		try {
			getService().EmvSetTermInfo(info);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int EmvSetTermPara(PosEmvParam param) {
		try {
			int ret = getService().EmvSetTermPara(param);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetTermTransType(int transType) {
		try {
			int ret = getService().EmvSetTermTransType(transType);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetTerminalID(String terminalID) {
		try {
			int ret = getService().EmvSetTerminalID(terminalID);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvSetThreshold(int capacity) {
		try {
			int ret = getService().EmvSetThreshold(capacity);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void EmvSetTransChannel(int channel) {
		try {
			getService().EmvSetTransChannel(channel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int EmvTermActAnalyse() {
		try {
			int ret = getService().EmvTermActAnalyse();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int EmvTransProc() {
		try {
			int ret = getService().EmvTransProc();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Both PosByteArray holders are passed to the service along with the raw data and timeout. The
	 * int result is -1 on RemoteException.
	 */
	public int EmvVerifyFinger(byte[] pinData1, int timeout, PosByteArray pinData2, PosByteArray pinLen) {

		try {
			int ret = getService().EmvVerifyFinger(pinData1, timeout, pinData2, pinLen);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int PiccDoGPOAfterFlashCard() {
		try {
			int ret = getService().PiccDoGPOAfterFlashCard();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int PiccSelectAppNoGPO(int ucAppIndex) {
		try {
			int ret = getService().PiccSelectAppNoGPO(ucAppIndex);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int QPbocDoCvm() {
		try {
			int ret = getService().QPbocDoCvm();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int QPbocFdda() {
		try {
			int ret = getService().QPbocFdda();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int QPbocFlashCardReadLastRecord() {
		try {
			int ret = getService().QPbocFlashCardReadLastRecord();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int QPbocFlashCardReadPan() {
		try {
			int ret = getService().QPbocFlashCardReadPan();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Returns a long straight from the service; -1 after widening marks a failed binder call.
	 */
	public long QPbocGetAvailableOffSpdAmt() {
		try {
			long ret = getService().QPbocGetAvailableOffSpdAmt();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public byte[] QPbocGetTerminalTransAttr() {
		try {
			byte[] ret = getService().QPbocGetTerminalTransAttr();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int QPbocIfOffToOnline() {
		try {
			int ret = getService().QPbocIfOffToOnline();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public String QPbocReadCardLog(int flag) {
		try {
			String ret = getService().QPbocReadCardLog(flag);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int QPbocReadPanByReadRecord() {
		try {
			int ret = getService().QPbocReadPanByReadRecord();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int QPbocReadRecordData() {
		try {
			int ret = getService().QPbocReadRecordData();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * The attribute bytes are forwarded as given; the void return hides any RemoteException from
	 * the caller.
	 */
	public void QPbocSetTerminalTransAttr(byte[] attr) {

		try {
			getService().QPbocSetTerminalTransAttr(attr);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int QPbocTerminalProcess() {
		try {
			int ret = getService().QPbocTerminalProcess();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int QPbocTrans() {
		try {
			int ret = getService().QPbocTrans();
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * The buffer, its length and the DOL string are forwarded unchanged. -1 is returned only when
	 * the call throws.
	 */
	public int loadRecordToTlv(byte[] logBuf, int logBufLen, String InputDol) {
		try {
			return getService().loadRecordToTlv(logBuf, logBufLen, InputDol);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Adds an application listener and, when needed, re-registers the shared binder stub with the
	 * service. All changes happen while holding the list's monitor, so concurrent register and
	 * unregister calls are serialised.
	 */
	public void registerListener(EventListener listener) {
		if (DEBUG) {
			PosLog.d(TAG, "registerListener listener= " + listener);
		}
		synchronized (mListeners) {
			// A null listener, or one already present according to equals, leaves the list and the
			// service registration untouched.
			if (listener != null && !mListeners.contains(listener)) {
				// Without multi-user callback support, only the newest listener is kept: the list
				// is emptied before the add. Each such call therefore leaves exactly one entry.
				if (!PosServiceManager.getDefault().isSupportMultiUsersCallback()) {
					mListeners.clear();
				}
				mListeners.add(listener);

				// The stub is registered again whenever the list reaches one entry. For example,
				// the first listener brings size 1 and registers; a second listener with
				// multi-user support brings size 2 and does not; without support, every new
				// listener resets the size to 1 and registers again.
				if (mListeners.size() == 1) {
					try {
						getService().registerListener(mEmvCoreListener);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	/**
	 * Only the local list changes; the binder stub stays registered with the service. Later
	 * callbacks still arrive and go to whatever listeners remain, possibly none. Removing a
	 * listener that is absent, or null, changes nothing.
	 */
	public void unregisterListener(EventListener listener) {
		synchronized (mListeners) {
			if (DEBUG)
				PosLog.d(TAG, "unregisterListener listener= " + listener);
			mListeners.remove(listener);
		}
	}

	/**
	 * Binder-side stub, called on binder threads. Each callback is packed into a Message (code in
	 * arg1, string in obj) and posted, so application code never runs on the binder thread.
	 */
	private class EmvCoreListener extends IPosEmvCoreListener.Stub {

		@Override
		public void onDetected(int face) {
			if (DEBUG)
				PosLog.d(TAG, "onDetectedListener face= " + face);
			// arg2 is unused and set to 0. obj is null because a detection event carries only the
			// int.
			Message m = mEventHandler.obtainMessage(EMVCORE_MSG_DETECTED, face, 0, null);
			mEventHandler.sendMessage(m);

		}

		@Override
		public void onInfo(int state, String info) {
			if (DEBUG)
				PosLog.d(TAG, "onInfoListener state= " + state + " info= " + info);
			// The state goes in arg1 and the info string in obj. EventHandler casts obj back to
			// String before calling onInfo.
			Message m = mEventHandler.obtainMessage(EMVCORE_MSG_ONINFO, state, 0, info);
			mEventHandler.sendMessage(m);
		}

		@Override
		public void onError(int error, String errorinfo) {
			if (DEBUG)
				PosLog.d(TAG, "onErrorListener error= " + error + " errorinfo= " + errorinfo);
			// Same packing as onInfo: the error code goes in arg1 and the description in obj.
			Message m = mEventHandler.obtainMessage(EMVCORE_MSG_ONERROR, error, 0, errorinfo);
			mEventHandler.sendMessage(m);

		}
	}

	/**
	 * Runs on the Looper chosen in the constructor and turns each message back into one
	 * EventListener callback per registered listener.
	 */
	private class EventHandler extends Handler {
		private PosEmvCoreManager mEmvCoreManager;

		public EventHandler(PosEmvCoreManager emvcoremanager, Looper looper) {
			super(looper);
			mEmvCoreManager = emvcoremanager;
		}

		public void handleMessage(Message msg) {
			// Copies the list before iterating, so a listener that registers or unregisters from
			// inside its own callback changes the list, not the array being walked. The copy is
			// taken without holding the list's monitor.
			Object[] listeners = this.mEmvCoreManager.mListeners.toArray();
			switch (msg.what) {
			case EMVCORE_MSG_ONINFO: {
				if (DEBUG) {
					PosLog.d(TAG, "onInfoEventHandler msg.what= " + msg.what);
				}
				int state = msg.arg1;
				String info = (String) msg.obj;

				for (int i = 0; i < listeners.length; ++i) {
					// Skips null slots. registerListener never adds null, so this is only a guard.
					if (listeners[i] != null)

						((PosEmvCoreManager.EventListener) listeners[i]).onInfo(state,
								info);
				}
			}
				break;
			case EMVCORE_MSG_ONERROR: {
				if (DEBUG)
					PosLog.d(TAG, "onErrorEventHandler msg.what= " + msg.what);
				int error = msg.arg1;
				// obj was set to the service's error string in EmvCoreListener.onError; it may
				// itself be null if the service sent null.
				String errorinfo = (String) msg.obj;

				for (int i = 0; i < listeners.length; ++i) {
					if (listeners[i] != null) {

						((PosEmvCoreManager.EventListener) listeners[i]).onError(error,
								errorinfo);
					}
				}
			}
				break;
			case EMVCORE_MSG_DETECTED: {
				if (DEBUG)
					PosLog.d(TAG, "onDetectedEventHandler msg.what= " + msg.what);
				// arg1 carries the detected type from EmvCoreListener.onDetected; obj is always
				// null for this message.
				int face = msg.arg1;

				for (int i = 0; i < listeners.length; ++i)
					if (listeners[i] != null)

						((PosEmvCoreManager.EventListener) listeners[i]).onDetected(face);
				break;
			}
			// Unknown message codes are ignored and only traced when DEBUG is on.
			default:
				if (!DEBUG)
					break;
				PosLog.d(TAG, "msg.what= " + msg.what);
			}
		}
	}

}
