/*
 * Process-wide entry point to the EMV device service. It wraps the IEmvServer binder supplied by
 * the base class and hands out managers for three command interfaces obtained from that server.
 */
package com.dralero.dev.emv;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.DeviceName;

@DeviceName(bName = "dralero_device_emv" , sName = "DeviceEmvService")
public class EmvManager extends AbstractDeviceManager{
	private static EmvManager mInstance;
	private IEmvServer mService;
	public static short SOCKET_READ_TIMEOUT_EXCEPTION = 0x0001;
	public static short INVALID_PACKET_EXCEPTION = 0x0002;
	
	private EmvManager(Context context) throws Exception{
		super(context);
	}
	
	/**
	 * Creates the instance on first use; if construction fails, the exception is printed, null is
	 * returned and the next call tries again.
	 */
	public static EmvManager getManager(Context context){
		if(mInstance == null)
			try {
				mInstance = new EmvManager(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return mInstance;
	}
	
	/**
	 * A RemoteException from the server is printed and null is returned instead of a manager.
	 */
	public ICCardFinancialAppCmdManager getICCardFinancialAppCmdManager(){
		try {
			return new ICCardFinancialAppCmdManager(mService.getICCardFinancialAppCmd());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public ICCardFinancialKernelCmdManager getICCardFinancialKernelCmdManager(){
		try {
			return new ICCardFinancialKernelCmdManager(mService.getICCardFinancialKernelCmd());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public ICCardLoadToKernelRequstCmdManager getICCardLoadToKernelRequstCmdManager(){
		try {
			return new ICCardLoadToKernelRequstCmdManager(mService.getICCardLoadToKernelRequstCmd());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onServiceStart(IBinder binder) {
		// Called from the base constructor and again by DeviceDeathNote after a restart, so
		// mService follows the current binder.
		mService = IEmvServer.Stub.asInterface(binder);
	}
}
