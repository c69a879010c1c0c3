/*
 * Runs a PBOC chip-card transaction through a single PosEmvCoreManager kernel held in a static
 * field, and turns the kernel's results into UI events. getInstance lazily creates the application
 * holder, the singleton and the kernel, and initialises the kernel environment only when the
 * kernel is first obtained. startTransaction sets up the terminal info and parameters from the
 * current transaction, pre-processes the amount and builds the candidate application list. It then
 * queues a code to the main-looper handler. selectAppList, which relies on the readLogMode and
 * appListReady values that startTransaction leaves behind, either selects the only application or
 * publishes the names for the user to pick. After the kernel has processed the card, buildField55
 * packs kernel TLV tags into message field 55, and buildReverseField55 returns a shorter tag set.
 */
package com.renletro.emv;

import android.content.Intent;
import android.os.Handler;

import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvParam;
import com.pos.sdk.emvcore.PosTermInfo;
import com.renletro.data.StoragePaths;
import com.renletro.locale.LocaleText;
import com.renletro.logging.Logger;
import com.renletro.codec.AppHolder;
import com.renletro.codec.HexUtil2;
import com.renletro.codec.HexUtil3;
import com.renletro.codec.PosSystem;
import com.renletro.device.ServiceManager2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only the instance handed out by getInstance is meant to be used; the kernel and the application
 * holder are static, so every instance shares them.
 */
public class PbocTransaction{
	
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static PbocTransaction instance;
	/**
	 * Every kernel call in this class goes through this field; getInstance or setEmvCore assigns
	 * it.
	 */
	public static PosEmvCoreManager emvCore;
    /**
     * Supplies the current transaction state, the merchant storage and the message fields array
     * that buildField55 writes to.
     */
    static AppHolder posApp;
    private static String activityTag = "PbocAppActivity";
    private static String aidlTag = "AIDLPBOC";
    
    /**
     * Has 32 slots, filled by selectAppList; the first null slot marks the end of the list for
     * buildAppList. With more than 32 applications the filling loop throws, and selectAppList's
     * catch turns that into a code 65297 event.
     */
    private String[] appNames = new String[32];
    int appIndex = 0;
    
    byte[] appBuffer = new byte[32];
    
    byte[] cmdBuffer = new byte[512];
    byte[] respBuffer = new byte[512];
	byte[] dataBuffer = new byte[512];
	byte[] scratchBuffer = new byte[100];
	int lastError = 0;
	int pendingState = 1 - 1;
	int logOffset = 0;
	int transMode;
	/**
	 * Fetched from the kernel only once. Each later startTransaction changes this same object and
	 * writes it back.
	 */
	PosTermInfo termInfo = null;
	/**
	 * Set to -1 when the handler processes 9999 and to -7 when it processes 9998; other message
	 * codes leave the previous value unchanged.
	 */
	public int resultCode = 0;
	/**
	 * Is 1 only when the transaction type is 281. It is passed to EmvCreateAppList and makes
	 * selectAppList call EmvSelectAppForLog instead of EmvSelectApp.
	 */
	int readLogMode = 0;
	Intent intent = null;
	/**
	 * Only ever set to true in this class, so on the singleton it stays true for later
	 * transactions once any application list has been built.
	 */
	boolean appListReady = false;
    
    /**
     * Reads card log records 1 to 10 in order and stops at the first null. For example, a card
     * with three records gives indexes 1 to 3, then a null at 4, and returns a list of three. The
     * list is also stored on the current transaction.
     */
    final List getLastTenLogs() {
 		Logger.debug(getClass(),"getLastTenDetailInquiryInfo() >>>>>");
 		// Clears the stored logs before reading, so other code sees null until the new list is
 		// stored at the end.
 		posApp.transaction.setLogs(null);
 		String temp = null;
 		List logs = new ArrayList();
 		for(int i=1;i<11;i++){
 			
 			int index = i;
 			try {
 				temp = emvCore.EmvReadCardLog(index);
			} catch (Exception e) {
				Logger.debug(getClass(),"读取日志出现异常 = "+e.getMessage());
			}
			System.out.println("%%%5pboc读取数据:"+temp);
			// A null record means no further records follow, so the loop ends early instead of
			// asking for all ten.
			if(temp == null ){
				Logger.debug(getClass(),"log is null ....");
				break;
			}else{
				logs.add(temp);
			}
 		}
 		posApp.transaction.setLogs(logs);
 		
 		Logger.debug(getClass(),"end getLastTenDetailInquiryInfo()");
		return logs;
	}
    
    /**
     * Each of the three lazy steps runs on its own. Building the instance also creates the handler
     * on the main looper of AppHolder's context, so that context must be set before the first
     * call. EmvEnvInit runs only when the kernel is first obtained here.
     */
    public static PbocTransaction getInstance() {
    	if(posApp == null){
    		Logger.debug(PbocTransaction.class, "获取posapplication");
    		posApp = AppHolder.getInstance();
    	}
    	if(instance == null) {
    		Logger.debug(PbocTransaction.class, "实例化PbocAppActivity");
    		instance = new PbocTransaction();
    	}
    	
    	if(emvCore == null) {
    		Logger.debug(PbocTransaction.class, "初始化emv内核");
    		emvCore =PosEmvCoreManager.getDefault();
			emvCore.EmvEnvInit();
    	}
    	return instance;
    }
    
    /**
     * Takes bits 5 and 4 of the byte (mask 0x30, shift right by 4), which gives a value from 0 to
     * 3. It maps 1 to 0x40, 2 to 0x80, 3 to 0x20 and 0 to 0x00. For example, 0x25 & 0x30 is 0x20,
     * shifted gives 2, so the result is 0x80.
     */
    public byte mapCidToType(byte cid){
		byte type = 0x00;
		switch ((byte) ((cid & 0x30) >> 4)) {
		case 1:
			type |= 0x40;
			break;
		case 2:
			type |= 0x80;
			break;
		case 3:
			type |= 0x20;
			break;
		default:
			break;
		}
		return type;
	}
    
    /**
     * Walks the TLV bytes only to log each tag, length and value, and always returns 0.
     * parseTlvHeader's array is read as tag, value offset and value length.
     */
    public int parseField55(byte[] data) {
		int off = 0;
		Logger.debug(getClass(),"parseF55 ..");
		Logger.debug(getClass(),"F55 len = "+data.length);
		while (off < data.length) {
			short[] tlv = PosSystem.parseTlvHeader(data, off);
			// Stops on a missing or malformed header, or when the value would run past the end of
			// the data, so the arraycopy below stays within bounds.
			if (tlv == null || tlv.length != 3 || data.length < tlv[1] + tlv[2])
				break;

			short valOff = tlv[1];
			short valLen = tlv[2];
			byte[] valData = new byte[valLen];
			System.arraycopy(data, valOff, valData, 0, valLen);
			Logger.debug(getClass(),"TLVParse [" + HexUtil3.toHexSpaced(PosSystem.shortToBytes(tlv[0]), false) + "][" + tlv[2] + "][" + HexUtil3.toHex(valData) + "]");

			// The next item starts right after this value. For example, a value at offset 3 with
			// length 8 moves off to 11.
			off = tlv[1] + tlv[2];
		}
		return 0;
	}
    
    /**
     * Negative values are clamped to 0; for example, -3 is stored as 0, while 5 is kept.
     */
    public void setTransMode(int txnType) {
		transMode = txnType;
		if(transMode < 0)
			transMode = 0;
	}
    
    /**
     * A non-null argument is stored only if no kernel is set yet; otherwise it is ignored. A null
     * argument always replaces the current kernel with the default one and calls EmvEnvInit again,
     * even when a kernel was already set.
     */
    public void setEmvCore(PosEmvCoreManager emvCore) {
    	if(PbocTransaction.emvCore == null){
    		PbocTransaction.emvCore = emvCore;
    	}
    	if(emvCore == null){
    		PbocTransaction.emvCore = PosEmvCoreManager.getDefault();
    		PbocTransaction.emvCore.EmvEnvInit();
    	}
    }

    /**
     * Maps a kernel return code to a bilingual message through LocaleText.translate (Chinese
     * first, then English) and logs every code at error level. Codes 0 and 5 both mean approval.
     * Codes -9, -4 and -29 share the generic termination text. Any code not listed falls back to
     * the general termination text; for example, -70022 gives the insufficient-balance message.
     */
    public String getErrorMessage(int code) {
		String errMessage = "";
		Logger.error(getClass(),"in ProcErr,ret="+code);
		switch (code) {
		case 0:
		case 5:
			errMessage = LocaleText.getInstance().translate("批准","approval");
			break;
		case -9:
		case -4:
		case -29:Logger.debug(getClass()," %%%% 发生错误，交易终止");
			errMessage = LocaleText.getInstance().translate("发生错误,交易终止","An error occurred and the transaction terminated");
			break;
		case -7:
			errMessage = LocaleText.getInstance().translate("交易被取消,交易终止","The transaction was cancelled and the transaction terminated");
			break;
		case -8:
			errMessage = LocaleText.getInstance().translate("超时,交易终止","Timeout, trade terminates");
			break;
		case -5:
			errMessage = LocaleText.getInstance().translate("应用被锁定","Application locked");
			break;
		case -2:
			errMessage = LocaleText.getInstance().translate("IC 卡命令错误,交易终止","IC card command error, transaction terminated");
			break;
		case -3:
			errMessage = LocaleText.getInstance().translate("IC 卡已被锁,交易终止","The IC card has been locked and the transaction terminated");
			break;
		case -1:
			errMessage = LocaleText.getInstance().translate("读卡错误,请使用磁条卡进行操作","Read card error, please use the magnetic stripe card to operate");
			break;
		case -6:
			errMessage = LocaleText.getInstance().translate("没有找到应用,请使用磁条卡进行操作","No application is found, please use the magnetic stripe card for operation");
			break;
		case -20:
			errMessage = LocaleText.getInstance().translate("记录文件不存在","The record file does not exist");
			break;
		case -19:
			errMessage = LocaleText.getInstance().translate("无交易日志","No transaction log");
			break;
		case -11:
			errMessage = LocaleText.getInstance().translate("交易拒绝","Trading is not acceptable");
			break;
		case -10:
			errMessage = LocaleText.getInstance().translate("交易不被接受","Trading is not acceptable");
			break;
		case -70004:
			errMessage = LocaleText.getInstance().translate("该卡被列入黑名单","The card was blacklisted");
			break;
		case -70022:
			errMessage = LocaleText.getInstance().translate("余额不足，交易失败","The balance was insufficient and the transaction failed");
			break;
		default:
			errMessage = LocaleText.getInstance().translate("交易终止","Trading terminates");
			break;
		}
		return errMessage;
	}
    
    /**
     * The steps must stay in this order. The terminal info is written before the parameters are
     * read and changed, the amount is pre-processed before the application list is created, and
     * the list result decides which handler code is queued.
     */
    public void startTransaction() {
		emvCore.EmvSetTransChannel(1);
    	if (termInfo == null)
			termInfo = emvCore.EmvGetTermInfo();
    	
    	// Flips the stored force-online setting on every call: true becomes false and false
    	// becomes true. bForcedOnline below comes from isForceOnline, which is a separate getter.
    	if(posApp.transaction.isForceOnlineSetting()){
    		Logger.debug(getClass(),"设置不强制联机");
    		posApp.transaction.setForceOnlineSetting(false);
    	}else{
    		Logger.debug(getClass(),"设置强制联机");
    		posApp.transaction.setForceOnlineSetting(true);
    	}
    	
		if(posApp.transaction.isForceOnline())
			termInfo.bForcedOnline = 1;
		else
			termInfo.bForcedOnline = 0;
		termInfo.bTermEcSpt = 1;
		termInfo.bSurportPSESel = 1;
		termInfo.bBypassPIN = 1;
		// Sets the default type 0x02. The reversal flag changes it to 0x93 and, if that flag is
		// not set, the refund flag changes it to 0x94. The switch on the transaction type runs
		// last and overrides both. For example, refundFlag with type 283 ends as 0x10.
		termInfo.bTransType = 0x02;
		
		
		if (AppHolder.getInstance().reversalFlag)
			termInfo.bTransType = (byte) 0x93;
		else if(AppHolder.getInstance().refundFlag)
			termInfo.bTransType = (byte) 0x94;
		
		
		termInfo.bHolderConfirm = 1;
		
		int funType = posApp.transaction.getTransType();
		// Types not listed here keep the value set above.
		switch (funType) {
		case 261:
			termInfo.bTransType = (byte) 0x92;
			break;
		case 283:
			termInfo.bTransType = 0x10;
			break;
		case 287:
		case 290:
			termInfo.bTransType = (byte) 0x91;
			break;
		case 288:
			termInfo.bTransType = (byte) 0x93;
			break;
		case 289:
			termInfo.bTransType = (byte) 0x94;
			break;
		}

		Logger.debug(getClass(),"设置到EMV内核的termInfo1:"+termInfo.toString());
		emvCore.EmvSetTermInfo(termInfo);
		
		Logger.debug(getClass(),"终端参数1:"+emvCore.EmvGetTermInfo().toString());
		
		PosEmvParam para = emvCore.EmvGetTermPara();
		
		// Sets only bit 0x40 of byte 3 and keeps the other bits.
		para.ExCapability[3] |= 0x40;
		
		// 0xE9 already has bit 0x20 set, so the byte ends as 0xE9.
		para.Capability[1] = (byte) 0xE9;
		para.Capability[1] |= 0x20;
		
		String merchantNameAlpha = posApp.storage.getMerchantName();
		byte[] temp;
		try {
			// The name is encoded as GB2312. MerchName is first filled with spaces, so a shorter
			// name is padded with spaces and a longer one is cut to the field length. If the
			// encoding is unsupported, the exception skips EmvSetTermPara entirely.
			temp = merchantNameAlpha.getBytes("gb2312");
		
		Arrays.fill(para.MerchName, " ".getBytes("gb2312")[0]);
		System.arraycopy(temp, 0, para.MerchName, 0, Math.min(temp.length, para.MerchName.length));
		emvCore.EmvSetTermPara(para);
		Logger.debug(getClass(),"emv内核参数:"+emvCore.EmvGetTermPara().toString());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Logger.debug(getClass()," >>11mApp.mCurrTran.isCashCollection() : "+posApp.transaction.isCashCollection());
		// For cash collection the transaction amount is replaced by StoragePaths.defaultAmount
		// before it is normalised and passed to the kernel.
		if(posApp.transaction.isCashCollection()){
			Logger.debug(getClass(),"金额的为 ："+StoragePaths.defaultAmount);
			posApp.transaction.setAmount(StoragePaths.defaultAmount);
		}
		
		Logger.debug(getClass()," 111 交易金额  mApp.mCurrTran.getAmt()  : "+posApp.transaction.getAmount());
		String amtAfterProc = PosSystem.normalizeAmount(posApp.transaction.getAmount());
		Logger.debug(getClass(),"amtAfterProc : "+amtAfterProc);
		// checkResult exceptions are only printed, so the flow goes on to build the application
		// list whatever EmvPreProc returns.
		int iiret = emvCore.EmvPreProc(amtAfterProc);
		Logger.debug(getClass(),"iiret  :"+iiret);
		try {
			ServiceManager2.getInstance().getPboc().checkResult(iiret);
		} catch (Exception e) {
			e.printStackTrace();
		}

		readLogMode = 0;
		// Transaction type 281 switches to log-reading mode and restarts logOffset at zero.
		if(posApp.transaction.getTransType() == 281){
			readLogMode = 1;
			logOffset = 0;
		}

		Logger.debug(getClass(),"readlog = "+readLogMode);
		Logger.debug(getClass(),"EmvGetAppListNum() = "+emvCore.EmvGetAppListNum());
		int ret = emvCore.EmvCreateAppList(readLogMode);
		Logger.debug(getClass(),"mPosEmv.EmvCreateAppList() >>>> ret :" + ret);
		try {
			ServiceManager2.getInstance().getPboc().checkResult(ret);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Codes -1, -2, -6 and -4 ask for the magnetic stripe and queue 9998 without recording an
		// error code. Other negative codes record both the message and the code and queue 9999. A
		// zero or positive result marks the list ready and queues 102, which the handler only
		// logs.
		if (ret < 0){
			if (ret == -1 || ret == -2 || ret == -6 || ret == -4) {
				Logger.error(getClass(),"pls use the magcard");
				posApp.transaction.setMagCardRequired(true);
				posApp.transaction.setErrorMessage(getErrorMessage(ret));
				handler.sendEmptyMessage(9998);
			} else {
				posApp.transaction.setErrorMessage(getErrorMessage(ret));
				posApp.transaction.setErrorCode(ret);
				handler.sendEmptyMessage(9999);
			}
		}else {
			appListReady = true;
			handler.sendEmptyMessage(102);
		}
	
	
	}
    
    /**
     * Any count other than zero that does not meet the single-application test, including a single
     * application when appListReady is false, goes to the name-listing branch. Exceptions thrown
     * anywhere below are turned into a code 65297 event.
     */
    public void selectAppList() {
		try {
			int appNum = emvCore.EmvGetAppListNum();
			Logger.debug(getClass(),"appnum = "+appNum);
			byte[] tmp = new byte[100];

			// An empty list posts a code 0x303 event and returns without queuing any handler
			// message.
			if (appNum == 0) {
				Logger.error(getClass(),"no app in Applist");
				posApp.transaction.setErrorMessage(LocaleText.getInstance().translate("应用列表不存在", "The application list does not exist"));
				Intent it = new Intent();
				it.putExtra("state", "PBOC");
				it.putExtra("code", 0x303);
				EventBus.getInstance().post(0, it, null);
				return;
			}

			// With one ready application, index 0 is chosen automatically. Any non-zero selection
			// status posts the 0x303 event, and success queues 100 so the handler reads the card
			// data.
			if (appNum == 1 && appListReady) {
				int sta = 0;
				if(readLogMode == 0)
					sta = emvCore.EmvSelectApp(0, 0);
				else
					sta = emvCore.EmvSelectAppForLog(00, 1, 0);
				
				try {
					ServiceManager2.getInstance().getPboc().checkResult(sta);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if (sta == -4) {
					Intent it = new Intent();
					it.putExtra("state", "PBOC");
					it.putExtra("code", 0x303);
					EventBus.getInstance().post(0, it, null);
					return;
				}else if (sta != 0) {
					Intent it = new Intent();
					it.putExtra("state", "PBOC");
					it.putExtra("code", 0x303);
					EventBus.getInstance().post(0, it, null);
					return;
				}
				handler.sendEmptyMessage(100);
			} else {
				// Several applications: collect their names for the user to choose from
				PosEmvAppList[] appList = emvCore.EmvGetReadyAppList();
				// AIDs whose first five bytes match this prefix are only logged; the match does
				// not affect the selection.
				if (appList != null) {
					Logger.debug(getClass(),"EMV_APPLIST-------1");
					for (int i = 0; i < appList.length; i++) {
						if("A000000333".equals(HexUtil2.bytesToHexDigits(appList[i].AID, 0, 5))){
							Logger.debug(getClass(),"EMV_APPLIST(i = "+i+")");
						}
					}
				}
				
				
				// All 32 slots are cleared so names from an earlier transaction cannot lengthen
				// the list, because buildAppList stops at the first null.
				for (int i = 0; i < appNames.length; i++) {
					appNames[i] = null;
				}

				for (int i = 0; i < appNum; i++) {
					Arrays.fill(tmp, (byte) 0x00);
					String name = emvCore.EmvGetAppName(i);
					Logger.debug(getClass(),"EmvGetAppName(i = "+i+") name:"+name);
					// A missing name gets the translated default label followed by its index, for
					// example index 2 gets the label ending in 2. This keeps the slot non-null so
					// buildAppList does not cut the list short.
					if(name == null){
						appNames[i] = LocaleText.getInstance().translate("默认设置:应用", "Default Settings: application") + Integer.toString(i);
					}else{
						appNames[i] = name;
					}
				}
				
				// Posts event code 3 with the collected names so the user can choose one.
				EventBus.getInstance().post(3, buildAppList());
			}

		} catch (Exception e) {
			Logger.error(getClass(),"PBOC流程出错" + e.getMessage());

			Intent it = new Intent();
			it.putExtra("state", "PBOC");
			it.putExtra("code", 65297);
			EventBus.getInstance().post(0, it);
		}
	}
    
    /**
     * count becomes the index of the first null slot, or 32 if no slot is null. For example, names
     * in slots 0 to 2 with slot 3 null give count 3 and a three-item list.
     */
    public List buildAppList(){
    	Logger.debug(getClass(),"准备传递Applist---21");
    	List appList = new ArrayList();
    	int count = appNames.length;
    	for(int i=0;i<appNames.length;i++){
    		if(appNames[i] == null){
    			count = i;
    			break;
    		}
    	}
    	Logger.debug(getClass(),"准备传递Applist---22  i = "+count);
    	
    	for(int i=0;i<count;i++){
    		Logger.debug(getClass(),"provinces[i] = "+appNames[i]);
    		appList.add(appNames[i]);
    	}
    	Logger.debug(getClass(),"准备传递Applist---23");
    	
    	return appList;
    }
    
    /**
     * Created on the main looper, so handleMessage runs on the UI thread, after the
     * startTransaction or selectAppList call that queued the message has returned. Code 100 reads
     * the card data and runs EmvProc, 102 only logs, 10 falls through to 9999, 9999 reports a card
     * error and 9998 asks for the magnetic stripe.
     */
    Handler handler = new Handler(AppHolder.getInstance().context.getMainLooper()){
    	
    	public void handleMessage(android.os.Message msg){
    		Logger.debug(getClass(),"handler中msg的  what :"+msg.what);
    		switch (msg.what) {
			case 0:
				break;
			case 100:
				// If reading fails, a loading event is posted first and 9999 is then queued, so
				// the error event arrives on a later pass of the looper.
				int ret = emvCore.EmvReadAppData();
				Logger.debug(getClass(),"读取卡片数据 ret = "+ret);
				try {
					ServiceManager2.getInstance().getPboc().checkResult(ret);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (ret != 0) {
					Intent it = new Intent();
					it.putExtra("state", "PBOC");
					it.putExtra("code", UIRefreshEvent.SHOW_LOADING);
					EventBus.getInstance().post(UIRefreshEvent.LOADING, it);
					handler.sendEmptyMessage(9999);
					return;
				}
				Logger.debug(getClass(),"即将执行到checkCard()----1");
				// Runs only after a successful read. A non-zero state records the code and a
				// generic kernel-error message and then queues 9999. Zero posts the loading event
				// followed by CHECK_CARD.
				int state = emvCore.EmvProc();
				Logger.debug(getClass(),"即将执行到checkCard()----2");
				Logger.debug(getClass(),"-----emv内核提示命令------"+state);
				try {
					ServiceManager2.getInstance().getPboc().checkResult(state);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				Logger.debug(getClass(),"即将执行到checkCard()----3");
				Logger.error(getClass(),"---- 驱动" + state);
				if (state != 0) {
					long id = LocaleText.getInstance().getStringId("EmvProc");
					Logger.debug(getClass(),"--id--" + id);
					posApp.transaction.setErrorCode(state);
					posApp.transaction.setErrorMessage(LocaleText.getInstance().translate("emv内核流程出错", "emv core process error"));
					handler.sendEmptyMessage(9999);
				} else {
					Intent it = new Intent();
					it.putExtra("state", "PBOC");
					it.putExtra("code", UIRefreshEvent.SHOW_LOADING);
					EventBus.getInstance().post(UIRefreshEvent.LOADING, it);
					EventBus.getInstance().post(UIRefreshEvent.CHECK_CARD, null);
					Logger.debug(getClass(),"即将执行到checkCard()");
				}
				break;
				
			case 102:
				Logger.debug(getClass(),"checkCard()---4");
				break;
			// Has no break, so code 10 is handled exactly like 9999.
			case 10:
				
			case 9999:
				resultCode =  -1;
				Intent it = new Intent();
				it.putExtra("state", "PBOC");
				it.putExtra("code", UIRefreshEvent.ERROR_CARD);
				EventBus.getInstance().post(UIRefreshEvent.ERROR, it);
				break;
				
			case 9998:
				resultCode =  -7;
				Intent it2 = new Intent();
				it2.putExtra("state", "PBOC");
				it2.putExtra("code", UIRefreshEvent.MAG_CARD);
				EventBus.getInstance().post(UIRefreshEvent.MAG_CARD, it2);
				break;
			}
    	}
    };
    
    /**
     * Returns the same main-looper handler, so other code can queue the same message codes.
     */
    public Handler getHandler(){
    	return handler;
    }
    /**
     * Returns -1 without touching field 55 unless the transaction type is one of those listed.
     * Otherwise it appends kernel tags in a fixed order to a 256-byte buffer through writeTlv,
     * which returns the new end offset. Most missing tags are skipped, except 9F03, 8A and
     * (outside EMV mode) 9F34, which get default values. The used bytes are stored in field 55 and
     * 0 is returned.
     */
    public int buildField55() {
		Logger.debug(getClass(),"setF55_BILL...");
		byte[] filed55 = new byte[256];
		byte[] tag = null;
		int offset = 0;

		int funType = posApp.transaction.getTransType();
		Logger.debug(getClass(),"funType = "+funType);
		switch (posApp.transaction.getTransType()) {
		case 258:
		case 259:
		case 260:
		case 261:
		case 270:
		case 274:
		case 275:
		case 276:
		case 278:
		case 279:
		case 283:
		case 287:
		case 288:
		case 289:
		case 290:
			break;
		default:
			return -1;
		}

		Logger.debug(getClass()," %%%%     mPosEmv : "+emvCore);
		
		// Fixed-length tags are written with the standard length passed in, for example 8 bytes
		// for 9F26. Tags of variable length further down pass their own length instead.
		tag = emvCore.EmvGetTlvData(0x9F26);
		if (tag != null) {
			Logger.debug(getClass(),"0x9F26[appCryp]:" + HexUtil2.bytesToSpacedHex(tag, tag.length));
			offset = PosSystem.writeTlv((short) 0x9F26, tag, 0, filed55,offset, 8);
		}

		tag = emvCore.EmvGetTlvData(0x9F10);
		// The issuer application data is kept so that the CID can be derived from it when the
		// kernel has no 9F27.
		byte[] issueData = tag;
		if (tag != null) {
			Logger.debug(getClass(),"0x9F10[IAD]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x9F10, tag, 0, filed55,offset, tag.length);
		}
		
		tag = emvCore.EmvGetTlvData(0x9F27);
		if (tag != null) {
			Logger.debug(getClass(),"1>>>>0x9F27[CID]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x9F27, tag, 0, filed55,offset, 1);
		} else {
			if (issueData != null) {
				tag = new byte[1];
				// Derives the CID from byte 4 of 9F10, so that value must have at least five
				// bytes. For example, byte 4 equal to 0x10 gives bits 5 and 4 equal to 1, which
				// maps to 0x40.
				tag[0] = mapCidToType(issueData[4]);
				Logger.debug(getClass(),"2>>>>0x9F27[CID]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F27, tag,
						0, filed55, offset, 1);
			}
		}

		tag = emvCore.EmvGetTlvData(0x9F37);
		if (tag != null) {
			Logger.debug(getClass(),"0x9F37[unpredNum]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x9F37, tag, 0, filed55,offset, 4);
		}

		tag = emvCore.EmvGetTlvData(0x9F36);
		if (tag != null) {
			Logger.debug(getClass(),"0x9F36[ATC]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x9F36, tag, 0, filed55,offset, 2);
		}

		tag = emvCore.EmvGetTlvData(0x95);
		if (tag != null) {
			Logger.debug(getClass(),"0x95[TVR]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x95, tag, 0, filed55,offset, 5);
		}

		tag = emvCore.EmvGetTlvData(0x9A);
		if (tag != null) {
			Logger.debug(getClass(),"0x9A[transDate]: "+ HexUtil2.bytesToSpacedHex(tag, tag.length));
			offset = PosSystem.writeTlv((short) 0x9A, tag, 0, filed55,offset, 3);
		}

		tag = emvCore.EmvGetTlvData(0x9C);
		if (tag != null) {
			Logger.debug(getClass(),"0x9C[transType]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x9C, tag, 0, filed55,offset, 1);
		}

		byte[] amount = emvCore.EmvGetTlvData(0x9F02);
		// A missing amount is left out of the field entirely.
		if (amount != null) {
			Logger.debug(getClass(),"0x9F02[transAmount]:" + HexUtil2.bytesToHexDigits(amount, 0, amount.length));
			offset = PosSystem.writeTlv((short) 0x9F02, amount, 0, filed55,offset, 6);
		}else{
			Logger.debug(getClass(),"0x9F02 is null");
			amount = "000000".getBytes();
		}
		
		tag = emvCore.EmvGetTlvData(0x5F2A);
		if (tag != null) {
			Logger.debug(getClass(),"0x5F2A[currencyCode]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x5F2A, tag, 0, filed55,offset, 2);
		}

		tag = emvCore.EmvGetTlvData(0x82);
		if (tag != null) {
			Logger.debug(getClass(),"0x82[appInter]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x82, tag, 0, filed55,offset, 2);
		}

		tag = emvCore.EmvGetTlvData(0x9F1A);
		if (tag != null) {
			Logger.debug(getClass(),"0x9F1A[terCounCode]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			offset = PosSystem.writeTlv((short) 0x9F1A, tag, 0, filed55,offset, 2);
		}

		tag = emvCore.EmvGetTlvData(0x9F03);
		// 9F03 is always written; when the kernel has none, six zero bytes are used.
		if (tag == null){
			tag = new byte[6];
		}
		Logger.debug(getClass(),"0x9F03[amountOther]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
		offset = PosSystem.writeTlv((short) 0x9F03, tag, 0, filed55,offset, 6);
		
		// Written with no null check, so the code expects the kernel to hold 9F33 at this point.
		tag = emvCore.EmvGetTlvData(0x9F33);
		Logger.debug(getClass(),"0x9F33[terCapab]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
		offset = PosSystem.writeTlv((short) 0x9F33, tag, 0, filed55, offset,3);

		// The two branches differ in both the tag set and the order. EMV mode ends with 8A, which
		// is always present. The other mode puts 9F34 first and adds the issuer tags 91, 71, 72
		// and DF31.
		if(posApp.transaction.isEmvTrans()){
			tag = emvCore.EmvGetTlvData(0x9F1E);
			if (tag != null) {
				Logger.debug(getClass(),"0x9F1E[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F1E, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x84);
			if (tag != null) {
				Logger.debug(getClass(),"0x84[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x84, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x9F09);
			if (tag != null) {// 应用版本号
				Logger.debug(getClass(),"0x9F09[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F09, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x9F41);
			if (tag != null) {// 交易序列计数器
				Logger.debug(getClass(),"0x9F41[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F41, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x9F34);
			if (tag != null) {// CVM 结果
				Logger.debug(getClass(),"0x9F34[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F34, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x9F35);
			if (tag != null) {// 终端类型
				Logger.debug(getClass(),"0x9F35[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F35, tag, 0, filed55,offset, tag.length);
			}
			
			tag = emvCore.EmvGetTlvData(0x9F74);
			if(tag != null){//电子现金授权码
				Logger.debug(getClass(),"0x9F74[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F74, tag, 0, filed55,offset, tag.length);
			}
			
			tag = emvCore.EmvGetTlvData(0x9F63);
			if(tag != null){//卡产品特征
				Logger.debug(getClass(),"0x9F63[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F63, tag, 0, filed55,offset, tag.length);
			}
			
			tag = emvCore.EmvGetTlvData(0x8A);
			if(tag != null){
				Logger.debug(getClass(),"0x8A[authResCode]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
			}else{
				tag = "Y1".getBytes();
			}
			// Always written with length 2, using "Y1" when the kernel has no authorisation
			// response code.
			offset = PosSystem.writeTlv((short) 0x8A, tag, 0, filed55,offset, 2);
		}else{
			tag = emvCore.EmvGetTlvData(0x9F34);
			if (tag != null) {// CVM 结果
				Logger.debug(getClass(),"0x9F34[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F34, tag, 0, filed55,offset, tag.length);
			}else{
				// Outside EMV mode, 9F34 is always present; a missing value is written as three
				// zero bytes.
				tag = new byte[3];
				offset = PosSystem.writeTlv((short) 0x9F34, tag, 0, filed55,offset, tag.length);
			}
			
			tag = emvCore.EmvGetTlvData(0x9F35);
			if (tag != null) {// 终端类型
				Logger.debug(getClass(),"0x9F35[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F35, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x9F1E);
			if (tag != null) {
				Logger.debug(getClass(),"0x9F1E[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F1E, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x84);
			if (tag != null) {
				Logger.debug(getClass(),"0x84[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x84, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x9F09);
			if (tag != null) {// 应用版本号
				Logger.debug(getClass(),"0x9F09[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F09, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x9F41);
			if (tag != null) {// 交易序列计数器
				Logger.debug(getClass(),"0x9F41[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F41, tag, 0, filed55,offset, tag.length);
			}

			tag = emvCore.EmvGetTlvData(0x91);
			if (tag != null) {
				Logger.debug(getClass(),"0x91[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x91, tag, 0, filed55,offset, tag.length);
			}
			
			tag = emvCore.EmvGetTlvData(0x71);
			if (tag != null) {
				Logger.debug(getClass(),"0x71[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x71, tag, 0, filed55,offset, tag.length);
			}
			
			tag = emvCore.EmvGetTlvData(0x72);
			if (tag != null) {
				Logger.debug(getClass(),"0x72[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x72, tag, 0, filed55,offset, tag.length);
			}
			
			tag = emvCore.EmvGetTlvData(0xDF31);
			if (tag != null) {
				Logger.debug(getClass(),"0xDF31[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0xDF31, tag, 0, filed55,offset, tag.length);
			}
			
			tag = emvCore.EmvGetTlvData(0x9F63);
			if(tag != null){//卡产品特征
				Logger.debug(getClass(),"0x9F63[DataOut]:" + HexUtil2.bytesToHexDigits(tag, 0, tag.length));
				offset = PosSystem.writeTlv((short) 0x9F63, tag, 0, filed55,offset, tag.length);
			}
			
		}

		// Copies only the bytes written so far. If no tag was written, the result is an empty
		// array.
		byte[] sendData = new byte[offset];
		System.arraycopy(filed55, 0, sendData, 0, sendData.length);
		Logger.debug(getClass(),"Field55: " + HexUtil2.bytesToSpacedHex(sendData, sendData.length));
		// Parsing here only logs the finished field as a check; its return value is not used.
		parseField55(sendData);
		
		// Field 55 on the shared application holder is marked present and given the value and
		// length for the outgoing message.
		posApp.fields[55].present = true;
    	posApp.fields[55].value = sendData;
    	posApp.fields[55].length = sendData.length;
		
		return 0;
	}

	/**
	 * Builds 95, then 9F1E and 9F10 when present, into a 256-byte buffer and returns the trimmed
	 * copy. Unlike buildField55, it does not check the transaction type and does not store the
	 * result in the message fields.
	 */
	public byte[] buildReverseField55() {
		Logger.debug(getClass(),"setReverseF55 ....");
		byte[] revers55 = new byte[256];
		byte[] tag = null;
		int offset = 0;
		tag = emvCore.EmvGetTlvData(0x95);
		// TVR is written with no null check and a fixed length of 5, so the kernel must hold tag
		// 95 when this is called.
		offset = PosSystem.writeTlv((short) 0x95, tag, 0, revers55, offset, 5);

		tag = emvCore.EmvGetTlvData(0x9F1E);
		if (tag != null) {
			offset = PosSystem.writeTlv((short) 0x9F1E, tag, 0, revers55, offset, tag.length);
		}
		tag = emvCore.EmvGetTlvData(0x9F10);
		if (tag != null) {
			offset = PosSystem.writeTlv((short) 0x9F10, tag, 0, revers55, offset, tag.length);
		}

		byte[] sendData = new byte[offset];
		System.arraycopy(revers55, 0, sendData, 0, sendData.length);
		Logger.debug(getClass(),"revers55 = "+HexUtil2.bytesToSpacedHex(sendData, sendData.length));
		return sendData;
	}
}
