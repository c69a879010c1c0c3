/*
 * Client for a remote network bar control service reached over binder. initConnection stores the
 * listener and binds by intent action; when the system reports the connection, the binder is
 * wrapped as an INetWorkController in controller and the listener is told. Every getter and some
 * setters first call checkThread, which throws IllegalAccessError until controller is set, while
 * the other setters skip the call silently while it is null. Remote failures surface as
 * RemoteException, and disConnect unbinds the same ServiceConnection.
 */
package com.dralero.frame.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * <p>
 * 网络视图控制类
 * <p>
 * 本类可以修改网络控制栏的视图显示，显示内容
 */

public class NetWorkViewController {
	private Context mContext;
	/**
	 * Null until onServiceConnected runs; onServiceDisconnected does not clear it, so null checks
	 * still pass after the service goes away.
	 */
	INetWorkController controller;
	/**
	 * Set by initConnection and may be null, which every notification site checks.
	 */
	OnServiceStateChangeListener changeListener;

	public NetWorkViewController(Context context) {
		this.mContext = context;

	}

	/**
	 * The system delivers these callbacks on the main thread some time after bindService, so
	 * methods called before then find controller still null.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			if (changeListener != null) {
				changeListener.disConnected();
			}
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			controller = INetWorkController.Stub.asInterface(service);
			if (changeListener != null) {
				changeListener.connected();
			}
		}
	};

	/**
	 * Throws an unchecked IllegalAccessError instead of returning a flag, so use before connection
	 * fails fast without callers declaring another checked exception.
	 */
	private void checkThread() {
		if (controller == null) {
			throw new java.lang.IllegalAccessError(
					"service haven't been connected");
		}
	}

	/**
	 * 是否允许wifi和移动数据同时使用
	 */
	public boolean canWifiMobileCoexsit() throws RemoteException {
		return controller.canWifiMobileCoexsit();
	}

	/**
	 * 断开与控制层的连接
	 */
	public void disConnect() {
		// Unbinds the connection handed to bindService; Android throws IllegalArgumentException if
		// it was never registered.
		mContext.unbindService(serviceConnection);
	}

	/**
	 * 获取数字时钟中的日期格式
	 */
	public String getDateFormat() throws RemoteException {
		// Pattern for all getters: fail fast with checkThread, then forward to the service, where
		// a binder failure becomes RemoteException.
		checkThread();
		return controller.getDateFormat();

	}

	/**
	 * 获取数字时钟中的时间格式
	 */
	public String getTimeFormat() throws RemoteException {
		checkThread();
		return controller.getTimeFormat();
	}

	/**
	 * 获取时钟面板背景颜色
	 */
	public int getViewColor() throws NumberFormatException, RemoteException {
		checkThread();
		return controller.getViewColor();
	}

	/**
	 * 获取网络状态显示控件的x坐标
	 */
	public int getViewX() throws RemoteException {
		checkThread();
		return controller.getLocationX();
	}

	/**
	 * 获取网络状态显示控件的Y坐标
	 */
	public int getViewY() throws RemoteException {
		checkThread();
		return controller.getLocationY();
	}

	/**
	 * 获取水印的透明度
	 */
	public float getWaterMarkAlpha() throws NumberFormatException,
			RemoteException {
		checkThread();
		return controller.getWaterMarkAlpha();
	}

	/**
	 * 获取水印的绘制颜色
	 */
	public int getWaterMarkColor() throws RemoteException {
		checkThread();
		return controller.getWaterMarkColor();
	}

	/**
	 * 获取水印第二行的文字
	 */
	public String getWaterMarkDescriptionContent() throws RemoteException {
		checkThread();
		return controller.getWaterMarDescriptionContent();
	}

	/**
	 * 获取水印第一行的文字
	 */
	public String getWaterMarkLogoContent() throws RemoteException {
		checkThread();
		return controller.getWaterMarkLogoContent();
	}

	/**
	 * 初始化，绑定控制服务，绑定失败时通过
	 * {@link OnServiceStateChangeListener#onConnectedError(Exception)}通知
	 */
	public void initConnection(OnServiceStateChangeListener listener) {
		// The listener is stored before binding so the connection callbacks can reach it.
		this.changeListener = listener;
		try {
			mContext.bindService(
					new Intent("com.dralero.frame.networkcontroller"),
					serviceConnection, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			if (listener != null) {
				listener.onConnectedError(e);
			}
		}
	}

	/**
	 * 判断时钟视图是否可见
	 */
	public boolean isClockViewEnable() throws RemoteException {
		checkThread();
		return controller.isClockViewEnbale();
	}

	/**
	 * 判断状态栏的日期是否显示
	 */
	public boolean isDateEnable() throws RemoteException {
		checkThread();
		return controller.isDateEnabel();
	}

	/**
	 * 以太网视图是否可见
	 */
	public boolean isEthViewEnable() throws RemoteException {
		checkThread();
		return controller.isEthViewEnable();
	}

	/**
	 * 网络视图是否可见
	 */
	public boolean isNetWorkViewEnable() throws RemoteException {
		checkThread();
		return controller.isNetworkViewEnable();
	}

	/**
	 * 信号强度的控件是否可见
	 */
	public boolean isSignalViewEnable() throws RemoteException {
		checkThread();
		return controller.isSignalViewEnable();
	}

	/**
	 * 水印是否可见
	 */
	public boolean isWaterMarkOn() throws RemoteException {
		checkThread();
		return controller.isWaterMarkOn();
	}

	/**
	 * WiFi视图是否可见
	 */
	public boolean isWifiViewEnable() throws RemoteException {
		checkThread();
		return controller.isWifiViewEnable();
	}

	/**
	 * 恢复默认的状态
	 */
	public void restore() throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.restore();
		}
	}

	/**
	 * 设置时钟视图是否可见
	 */
	public void setClockViewEnable(boolean isEnable) throws RemoteException {
		// Without a connection this setter does nothing, and the caller gets no sign that the
		// change was not applied.
		if (controller != null) {
			controller.setClockViewEnable(isEnable);
		}
	}

	/**
	 * 设置日期是否可见
	 */
	public void setDateEnable(boolean isEnable) throws RemoteException {
		if (controller != null) {
			controller.setDateEnable(isEnable);
		}
	}

	/**
	 * 设置日期格式
	 */
	public void setDateFormat(String dateFormat) throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.setDateFormat(dateFormat);
		}
	}

	/**
	 * 设置数字时钟面板的颜色
	 */
	public void setDigitalClockColor(int alpha) throws RemoteException {
		if (controller != null) {
			controller.setDigitalClockColor(alpha);
		}
	}

	/**
	 * 设置以太网视图是否可见
	 */
	public void setEthViewEnable(boolean isEnable) throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.setEthViewEnable(isEnable);
		}
	}

	/**
	 * 设置网络状态显示控件的位置
	 */
	public void setLocation(int x, int y) throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.setLocation(x, y);
		}
	}

	/**
	 * 设置网络视图是否可见
	 */
	public void setNetworkViewEnable(boolean isEnable) throws RemoteException {
		if (controller != null) {
			controller.setNetworkViewEnable(isEnable);
		}
	}

	/**
	 * 设置信号控件是否可见
	 */
	public void setSignalViewEnable(boolean isEnable) throws RemoteException {
		if (controller != null) {
			controller.setSignalViewEnable(isEnable);
		}
	}

	/**
	 * 设置时间的格式
	 */
	public void setTimeFormat(String timeFormat) throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.setTimeFormat(timeFormat);
		}
	}

	/**
	 * 设置数字时钟背景颜色
	 */
	public void setViewColor(int color) throws RemoteException {
		if (controller != null) {
			controller.setViewColor(color);
		}
	}

	/**
	 * 设置水印透明度
	 */
	public void setWaterMarkAlpha(float alpha) throws RemoteException {
		if (controller != null) {
			controller.setWaterMarkAlpha(alpha);
		}
	}

	/**
	 * 设置水印绘制颜色
	 */
	public void setWaterMarkColor(int color) throws RemoteException {
		// Unlike its neighbours, this setter calls the service right after checkThread, with no
		// separate null test.
		checkThread();
		controller.setWaterMarkColor(color);
	}

	/**
	 * 设置水印的第二行文字
	 */
	public void setWaterMarkDescriptionContent(String desc)
			throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.setWaterMarkDescriptionContent(desc);
		}
	}

	/**
	 * 设置水印的第一行文字
	 */
	public void setWaterMarkLogoContent(String logoContent)
			throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.setWaterMarkLogoContent(logoContent);
		}
	}

	/**
	 * 设置wifi打开时是否可以同时使用移动数据
	 */
	public void setWifiMobileCoexsit(boolean canUse) throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.setWifiMobileCoexsit(canUse);
		}
	}

	/**
	 * 设置wifi视图是否可见
	 */
	public void setWifiViewEnable(boolean isEnable) throws RemoteException {
		checkThread();
		if (controller != null) {
			controller.setWifiViewEnable(isEnable);
		}
	}

	/**
	 * connected follows onServiceConnected once controller is set, disConnected follows
	 * onServiceDisconnected, and onConnectedError carries an exception thrown while binding.
	 */
	public interface OnServiceStateChangeListener {
		public void connected();
		public void disConnected();
		public void onConnectedError(Exception e);
	}
}
