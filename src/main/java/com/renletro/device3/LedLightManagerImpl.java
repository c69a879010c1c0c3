/*
 * Holds a remote interface to the platform's LED service, looked up by name at construction when
 * the shared platform reports itself bound. A missing service or a failed lookup shows an error
 * and leaves the interface null.
 */
package com.renletro.device3;

import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.callback.CallbackQueue;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;
import com.renletro.led.LedService;
import com.renletro.led.LedServiceStub;

final class LedLightManagerImpl implements CallbackQueue {
	private LedService ledService;
    private WeiposSdk platform = (WeiposSdk)WeiposSdk.getInstance();


	LedLightManagerImpl() {
        if (platform.ensureBound()) bindService();
    }
    
	
    /**
     * SunriseException is unchecked, so the constructor can call this without declaring it.
     */
    private void bindService() throws SunriseException {
        WeiposService conn = platform.getConnection();
        
        try {
        	IBinder b = conn.getService("service_leds");
        	
        	if(b!=null) {
        		ledService = LedServiceStub.asInterface(b);
        	} else {
        		platform.showError(String.format("不支持 %s能力！", "LedLightManager"));
        	}
        } catch (RemoteException e) {
            e.printStackTrace();
            platform.showError(e.getMessage());
        }
    }
}
