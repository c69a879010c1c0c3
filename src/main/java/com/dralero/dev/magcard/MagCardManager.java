/*
 * Gives apps a single entry point to the card reader service. The base manager supplies the binder
 * through onServiceStart, and each public method forwards to the IMagCard proxy, turning
 * RemoteException into a fallback return value or a failure callback. Asynchronous swipes give the
 * service a SwipeListenerProxy, which reposts every callback onto the main thread through the
 * shared mHandler. The local failure path posts there too, so listener code always runs on the
 * main thread.
 */
package com.dralero.dev.magcard;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

@DeviceName(sName = "DeviceMagCardService", bName = "dralero_device_magcard")
public class MagCardManager extends AbstractDeviceManager {

	public static final int MAGCARD_FIRST_TRACK_ERROR = 1;

	public static final int MAGCARD_SECOND_TRACK_ERROR = 2;

	public static final int MAGCARD_THIRD_TRACK_ERROR = 3;
	private static MagCardManager mInstance;
	/**
	 * This main-looper handler is shared with SwipeListenerProxy and with the failure path of
	 * swipe.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * This field is null until onServiceStart assigns it.
	 */
	private IMagCard mService;

	private MagCardManager(Context context) throws Exception {
		super(context);
	}

	/**
	 * 获取磁卡管理器
	 * 
	 * @return 磁卡管理器
	 */
	public static MagCardManager getManager(Context context) {
		// If the constructor throws, null is returned and mInstance stays unset, so the next call
		// tries again.
		if (mInstance == null)
			try {
				mInstance = new MagCardManager(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return mInstance;
	}

	/**
	 * 取消刷卡
	 */
	public void cancel() {
		try {
			// cancel is the only method that checks for a missing service; without one it does
			// nothing.
			if (this.mService != null)
				this.mService.cancel();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取磁卡刷卡速度
	 * 
	 * @return 刷卡速度，远程调用失败时为-1
	 */
	public int getSwipeCardSpeed() {
		try {
			return mService.getSwipeCardSpeed();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -1 is the fallback after a RemoteException.
		return -1;
	}

	@Override
	protected void onServiceStart(IBinder iBinder) {
		mService = IMagCard.Stub.asInterface(iBinder);
	}

	/**
	 * 设置磁卡播放提示音
	 * 
	 * @param enabled
	 *            是否播放提示音 true 播放 false 不播放
	 */
	public boolean setPromptTone(boolean enabled) {
		try {
			return mService.setPromptTone(enabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 刷卡，读取卡片信息
	 * 
	 * @param cmd
	 *            接口控制命令，用于控制设备刷卡时的数据交互格式
	 * @param listener
	 *            回调
	 */
	public void swipe(MagCardCmd cmd,
			final OnSwipedListener listener) {
		try {
			mService.swipe(cmd, new SwipeListenerProxy(this,
					listener));
		} catch (final RemoteException e) {
			e.printStackTrace();
			// The failure is posted rather than called directly so the listener sees it on the
			// main thread, like the results relayed by SwipeListenerProxy. It reports code -1 with
			// the exception's message.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onSwipeFailed(-1, e.getMessage());
				}
			});
		}
	}

	/**
	 * 刷卡 ，使用默认刷卡指令，读取2,3磁道明文
	 * 
	 * @param listener
	 *            回调
	 */
	public void swipe(OnSwipedListener listener) {
		swipe(MagcardCmdBuilder.buildDefaultCmd(), listener);
	}

	/**
	 * 刷卡 ，使用默认刷卡指令，读取1，2,3磁道明文
	 * 
	 * @param listener
	 *            回调
	 */
	public void swipe3(OnSwipedListener listener) {
		swipe(MagcardCmdBuilder.buildThreeTrackDataCmd(), listener);
	}

	/**
	 * 刷卡
	 * 
	 * @param cmd
	 *            接口控制命令
	 * @return 磁道数据
	 */
	public MagCardTrackData swipeSync(MagCardCmd cmd)
			throws DeviceBaseException {
		try {
			BinderRet result = mService.swipeSync(cmd);
			// The service's return code goes to DeviceErrorHandler.throwException before the
			// payload is cast to MagCardTrackData; a RemoteException yields null instead.
			DeviceErrorHandler.throwException(result.getRet());
			return (MagCardTrackData) result.getObj();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public interface OnSwipedListener {
		void onSwipeCanceled();

		void onSwipeFailed(int errcode, String msg);

		void onSwipeSuccess(MagCardTrackData trackData);
	}

	/**
	 * 将远程回调转到主线程执行
	 */
	static class SwipeListenerProxy extends IOnSwipedListener.Stub {
		final MagCardManager manager;
		OnSwipedListener mListener;

		public SwipeListenerProxy(MagCardManager magCardManager,
				OnSwipedListener listener) {
			this.manager = magCardManager;
			this.mListener = listener;
		}

		/**
		 * Incoming binder callbacks run on a binder thread. Each method captures its arguments in
		 * a Runnable posted to the manager's main-looper handler.
		 */
		public void onSwipeCanceled() throws RemoteException {
			this.manager.mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onSwipeCanceled();
				}
			});
		}

		public void onSwipeFailed(final int errcode, final String msg)
				throws RemoteException {
			this.manager.mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onSwipeFailed(errcode, msg);
				}
			});
		}

		public void onSwipeSuccess(final MagCardTrackData trackData)
				throws RemoteException {
			this.manager.mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onSwipeSuccess(trackData);
				}
			});
		}
	}
}
