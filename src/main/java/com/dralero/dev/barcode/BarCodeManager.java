/*
 * Wraps the barcode-scanner service behind a lazily created singleton. The AbstractDeviceManager
 * base is given the DeviceName annotation on this class and passes a binder to onServiceStart,
 * which wraps it as an IBarCode in mService. scanBarCode and cancelScan forward to that object,
 * and mService stays null until onServiceStart has run.
 */
package com.dralero.dev.barcode;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.DeviceService;
import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

/**
 * 条码接口
 */
@DeviceName(bName=DeviceService.DEVICE_BARCODE_SERVICE_NAME, sName="DeviceBarCodeService")
public class BarCodeManager extends AbstractDeviceManager {

	private IBarCode mService;
	
	private static BarCodeManager mInstance;
	
	private BarCodeManager(Context context) throws Exception {
		super(context);
	}
	
	/**
	 * This check is not synchronized, and only the context from the first successful call is kept.
	 * If the constructor throws, the trace is printed and null is returned, and the next call
	 * tries again.
	 */
	public static BarCodeManager getManager(Context context) {
		if(mInstance == null)
		{
			try {
				mInstance = new BarCodeManager(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mInstance;
	}

	/**
	 * 取消扫描
	 */
	public void cancelScan(){
		try {
			mService.cancelScan();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 启动扫描头，同步阻塞模式,直到扫描到一维码或者用户取消扫描。注意：请在非UI线程中调用该接口。
	 */	
	public byte[] scanBarCode() throws DeviceBaseException {
		BinderRet packet;
		try 
		{
			// The returned BinderRet carries a result code and data bytes. The code goes to
			// DeviceErrorHandler.throwException, which can raise DeviceBaseException for the
			// caller; otherwise the bytes are returned. A RemoteException yields null instead of
			// an exception.
			packet = mService.scanBarCode();
			DeviceErrorHandler.throwException(packet.getRet());
			return packet.getData();
		} catch (RemoteException e) {
			return null;
		}
	}

	@Override
	protected void onServiceStart(IBinder binder) {
		// asInterface returns the service object itself when it lives in this process, and an
		// IBarCode$Stub$Proxy over the binder otherwise.
		mService = IBarCode$Stub.asInterface(binder);
	}
}
