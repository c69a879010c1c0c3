/*
 * Declares a service that looks up named service binders, stops services, lists service names,
 * reports a version string and posts a notification by id.
 */
package com.renletro.ipc2;

import android.app.Notification;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface WeiposService extends IInterface{

	/**
	 * 获取服务接口
	 * @param name 服务名称
	 */
	public IBinder getService(String name) throws RemoteException;
	
	/**
	 * 关闭服务
	 */
	public void stopService(String name) throws RemoteException;
	
	/**
	 * 获取版本号
	 */
	public String getVersion() throws RemoteException;
	
	
	/**
	 * 获取服务名称列表
	 */
	public List getServiceNames() throws RemoteException;
	
	
	/**
	 * The notification may be null; the proxy sends a presence flag so the other side receives
	 * null too.
	 */
	public void showNotification(int notificationId, Notification n) throws RemoteException;
	
	
	
	
	
}
