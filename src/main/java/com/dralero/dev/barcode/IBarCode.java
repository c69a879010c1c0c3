/*
 * Declares the two barcode operations offered over binder: a blocking scan that returns a
 * BinderRet, and a cancel that ends a scan.
 */
package com.dralero.dev.barcode;

import android.os.IInterface;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public interface IBarCode extends IInterface {
	/**
	 * 启动扫描头，同步阻塞模式,直到扫描到一维码或者用户取消扫描。注意：请在非UI线程中调用该接口。
	 * @throws RemoteException
	 */
	public BinderRet scanBarCode() throws RemoteException;
	
	/**
	 * 取消扫描
	 * @throws RemoteException
	 */
	public void cancelScan() throws RemoteException;
	
}
