/*
 * Contract for a reader link. A device is opened with a context, the owning JNI reader session for
 * callbacks, and either a Bluetooth device or an intent. It is then used for blocking
 * request/response exchanges and finally disconnected.
 */
package com.rennevik.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.rennevik.message.ImageData;

public interface ReaderDevice {
	/**
	 * 发起一个阻塞的读取串口或蓝牙的通信命令,直到数据结束
	 */
	public ImageData transceive(byte[] sendBytes, int start, int length);
	/**
	 *
	 * @param context 设备上下文,通过此来获取系统服务
	 * @param session 会话由此设备所属JNI层发起
	 * @param poses 外围蓝牙设备
	 */
	public void open(Context context,RennevikJniReader session, BluetoothDevice poses);

	/**
	 * 此操作由Android平台通过Intent发送
	 */
	public void openWithIntent(Context context, RennevikJniReader session, Intent transferIntent);
	public void disconnect();
	public boolean isConnected();
	public int getDeviceType();
}
