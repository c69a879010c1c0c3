/*
 * Wraps a native IC card library: simple calls such as checkCard go straight to native code, while
 * the extended operate and reset calls start an asynchronous native request and block until the
 * native layer calls postEventFromNative. That callback forwards each event to an EventHandler on
 * a looper, stores id 0 payloads in the static response field and releases postEventSem, which the
 * waiting extended call acquires. doExtendFuncSem lets one extended call run at a time. Both
 * semaphores and response are static, so this holds across all instances.
 */
package com.dralero.dev_manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ICCardNative extends Utils {
	static {
		// The superclass Utils is initialized first, so its static block loads
		// libdm_dev_manager.so before this IC card library.
		loadJniLib("libdm_ic_card_client.so");
		postEventSem = new Semaphore(0);
		doExtendFuncSem = new Semaphore(1);
	}
	private static final int MSG0 = 0;
	private static final int MSG1 = 1;

	/**
	 * Uses the calling thread's looper when it has one, else the main looper; with neither, no
	 * handler exists and postEventFromNative drops every event.
	 */
	public ICCardNative() {
		Looper looper;
		if ((looper = Looper.myLooper()) != null) {
			mEventHandler = new EventHandler(looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			mEventHandler = new EventHandler(looper);
		} else {
			mEventHandler = null;
		}
		// The native request gets only this weak reference, so pending native callbacks do not
		// keep the object alive; once it is collected, callbacks are ignored.
		mThis = new WeakReference<ICCardNative>(this);
	}

	// 本地方法声明
	public static native int devOpen();

	public static native byte[] detectCard();

	public static native byte[] resetCard();

	public static native byte[] operateCard(byte[] apdu);

	public static native byte[] doCmdSync(int key, byte[] param);

	public static native int doCmdAsync(Object jobj, byte[] param,
			int param1, byte[] param2, int param3, int param4,
			int param5, int param6);

	public static native int devClose();

	public static native int operateCardExtend(Object jobj, byte[] apdu);

	public static native int resetCardExtend(Object jobj);

	public static native int setCard(byte[] param);

	// ICCardNative成员定义
	private EventHandler mEventHandler;
	private Object mThis;
	private static byte[] response;

	private static int detectCardFlag;
	private static int eventID;

	private static Semaphore postEventSem;
	private static Semaphore doExtendFuncSem;

	// 超时时间（秒）
	private static final int OPERATE_CARD_TIME_OUT = 60;

	// 判断卡片是否插入
	public static int checkCard() {
		byte[] cardStat = ICCardNative.detectCard();

		// 卡片检测失败
		if (cardStat[0] != 0) {
			return 0;
		}

		return cardStat[1];
	}

	// 由native层回调，转发事件并唤醒等待中的扩展操作
	@SuppressWarnings("unused")
	private static synchronized void postEventFromNative(Object weakRef,
			int event, int id, int flag, int info, Object data) {
		ICCardNative nativeObj = (ICCardNative) ((WeakReference<?>) weakRef)
				.get();
		// Returning here or in the else below skips the release at the end, so the waiting
		// extended call runs into its 60 second timeout and returns null.
		if (nativeObj == null) {
			return;
		}

		if (nativeObj.mEventHandler != null) {
			Message msg = nativeObj.mEventHandler.obtainMessage(id, flag,
					info, data);
			nativeObj.mEventHandler.sendMessage(msg);
		} else {
			return;
		}

		switch (id) {
		case 0: {
			byte[] byteData = (byte[]) data;
			Log.w("postEventFromNative",
					"Response Data:\n" + ICCardNative.formatHex(byteData,
							byteData.length));
			// A response is shared by all instances and is overwritten by the next id 0 event.
			response = byteData;
		}
			break;

		default:
			Log.e("postEventFromNative", "Unknown message type " + id);
			break;
		}
		postEventSem.release();
	}

	// 扩展功能：操作IC卡
	public byte[] operateCardExtend(byte[] apduCmd) throws Exception {
		Log.w("operateCardExtend", "begin! ");
		if (!doExtendFuncSem.tryAcquire(OPERATE_CARD_TIME_OUT,
				TimeUnit.SECONDS)) {
			return null;
		}

		// Drops permits left by earlier callbacks, such as one that arrived after a previous call
		// timed out, so only this request's callback can wake the wait below.
		postEventSem.drainPermits();
		int ts = operateCardExtend(this.mThis, apduCmd);
		Log.w("operateCardExtend", "ret: " + ts);
		// A nonzero native return means the request was not started; the permit is handed back on
		// this and every other exit so later calls are not blocked.
		if (ts != 0) {
			doExtendFuncSem.release();
			return null;
		}
		if (!postEventSem.tryAcquire(OPERATE_CARD_TIME_OUT, TimeUnit.SECONDS)) {
			doExtendFuncSem.release();
			return null;
		}

		doExtendFuncSem.release();
		return response;
	}

	// 扩展功能：复位IC卡
	public byte[] resetCardExtend() throws Exception {
		Log.w("resetCardExtend", "begin! ");
		if (!doExtendFuncSem.tryAcquire(OPERATE_CARD_TIME_OUT,
				TimeUnit.SECONDS)) {
			return null;
		}

		// Same sequence as operateCardExtend: serialize, drain, start the native reset, then wait
		// up to 60 seconds for its callback.
		postEventSem.drainPermits();
		int ts = resetCardExtend(this.mThis);
		Log.w("resetCardExtend", "ret: " + ts);
		if (ts != 0)	{
			doExtendFuncSem.release();
			return null;
		}
		
		if (!postEventSem.tryAcquire(OPERATE_CARD_TIME_OUT, TimeUnit.SECONDS)) {
			doExtendFuncSem.release();
			return null;
		}

		doExtendFuncSem.release();
		return response;
	}

	class EventHandler extends Handler {

		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			Log.w("handleMessage", "msg: " + msg.what + " , arg1: "
					+ msg.arg1 + " ,arg2: " + msg.arg2);
			int event = msg.arg2;
			// Only logs; id 0 needs no further work here whatever arg2 holds, since its payload is
			// handled in postEventFromNative.
			switch (msg.what) {
			case 0:
				if (msg.arg2 == 0) {
					break;
				}
				break;
			default:
				Log.e("handleMessage", "Unknown message type " + msg.what);
				break;
			}
		}

	}
}
