/*
 * Gives access to up to two PSAM card slots, with one cached manager per slot id, each using an
 * IPSAMCard Binder service. The constructor picks an inner AbstractDeviceManager subclass by id.
 * The two subclasses differ only in the device name on their annotation, and their onServiceStart
 * stores the converted binder in the outer mService. The public calls forward to mService, pass
 * the returned status code to DeviceErrorHandler.throwException, and then return the data or true.
 * While mService is null, or when a remote call throws, they return null or false instead.
 */
package com.dralero.dev.psamcard;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;
import com.dralero.dev.error.DeviceNotFoundException;

/**
 * 处理SAM卡操作。
 * 通过PSAMCardManager#getManager(Context, int)获取
 */
public class PSAMCardManager {
	/**
	 * The only slot ids getManager accepts; any other value yields null.
	 */
	public static final int PSAMCARD_1 = 1;
	public static final int PSAMCARD_2 = 2;
	
	/**
	 * One cache per slot. Each stays null until its construction succeeds, so a later call
	 * retries.
	 */
	private static PSAMCardManager mInstance1 = null;
	private static PSAMCardManager mInstance2 = null;
	
	/**
	 * Package-private so the inner sub-managers can assign it; it is null until one of them runs
	 * onServiceStart.
	 */
	IPSAMCard mService;
	
	private PSAMCardManager(Context context, int id) throws Exception{
		if(id == PSAMCARD_2) {		/* 获取ID2 SAM卡服务*/
			// The sub-manager object is not kept; only the mService it sets is used afterwards.
			new SubPSAM2Manager(context); 
		}else if(id == PSAMCARD_1) {	/* 获取ID1 SAM卡服务*/
			new SubPSAM1Manager(context);
		}else {
			// Only reachable through direct construction, because getManager passes only the two
			// known ids.
			throw new DeviceNotFoundException();
		}
	}
	
	/**
	 * 根据SAM卡ID获取相应的Manager。
	 * @param context 上下文对象
	 * @param id {@link #PSAMCARD_1}和{@link #PSAMCARD_2}
	 * @return {@link PSAMCardManager}
	 */
	public static PSAMCardManager getManager(Context context, int id) {
		PSAMCardManager mInstance = null;
		if(id == PSAMCARD_1) {
			if(mInstance1 == null) {
				try {
					mInstance1 = new PSAMCardManager(context, PSAMCARD_1);
				} catch (Exception e) {
				}
			}
			mInstance = mInstance1;
		}else if(id == PSAMCARD_2) {
			if(mInstance2 == null) {
				try {
					mInstance2 = new PSAMCardManager(context, PSAMCARD_2);
				} catch (Exception e) {
				}
			}
			mInstance = mInstance2;
		}
		// Null for an unknown id or a failed construction.
		return mInstance;
	}
	
	/**
	 * 发送APDU指令
	 * @param apduIn
	 * @return
	 * @throws DeviceBaseException
	 */
	public byte[] apdu(byte[] apduIn) throws DeviceBaseException {
		try {
			if (null != mService) {
				BinderRet binderRet = mService.sendApdu(apduIn);
				// The status code is checked before the response bytes are returned.
				DeviceErrorHandler.throwException(binderRet.getRet());
				return binderRet.getData();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Also returned after a RemoteException, which is only logged.
		return null;
	}


	/**
	 * 复位到芯片
	 * @return
	 * @throws DeviceBaseException
	 */
	public byte[] reset() throws DeviceBaseException {
		try {
			if (null != mService) {
				BinderRet binderRet = mService.reset();
				DeviceErrorHandler.throwException(binderRet.getRet());
				return binderRet.getData();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 设置CLK
	 * @param CLK
	 * @return
	 * @throws DeviceBaseException
	 */
	public boolean setCLK(byte CLK) throws DeviceBaseException {
		try {
			if(null != mService){
				int ret = mService.setCLK(CLK);
				DeviceErrorHandler.throwException(ret);
				// Reached only when the status check did not throw.
				return true;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 设置ETU波特率。
	 * @param ETU
	 * @return
	 * @throws DeviceBaseException
	 */
	public boolean setETU(byte ETU) throws DeviceBaseException {
		try {
			if(null != mService){
				int ret = mService.setETU(ETU);
				DeviceErrorHandler.throwException(ret);
				return true;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Differs from the slot 1 sub-manager only in bName; both use the same sName.
	 */
	@DeviceName(bName="dralero_device_psamcard2" ,sName="DevicePSAMCardService")
	class SubPSAM2Manager extends AbstractDeviceManager{

		public SubPSAM2Manager(Context context) throws Exception {
			super(context);
		}

		@Override
		protected void onServiceStart(IBinder binder) {
			mService = IPSAMCard.Stub.asInterface(binder);
		}
	}
	
	@DeviceName(bName="dralero_device_psamcard1" ,sName="DevicePSAMCardService")
	class SubPSAM1Manager extends AbstractDeviceManager{

		public SubPSAM1Manager(Context context) throws Exception {
			super(context);
		}

		@Override
		protected void onServiceStart(IBinder binder) {
			mService = IPSAMCard.Stub.asInterface(binder);
		}
	}
}
