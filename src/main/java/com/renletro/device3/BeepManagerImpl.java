/*
 * Holds a remote interface to the platform's beep service, obtained once at construction when the
 * shared platform reports itself bound. If the service is missing or the lookup fails, an error is
 * shown and the interface stays null.
 */
package com.renletro.device3;

import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.g.BeepService;
import com.renletro.g.BeepServiceStub;
import com.renletro.callback.ReaderListener;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;

final class BeepManagerImpl implements ReaderListener {
	private BeepService beepService;
	private WeiposSdk platform = (WeiposSdk)WeiposSdk.getInstance();

	
	BeepManagerImpl() throws SunriseException {
        if (platform.ensureBound()) bindService();
    }
    
    
    private void bindService() throws SunriseException  {
        WeiposService conn = platform.getConnection();

        try {
        	// The lookup is by service name; a null binder means the capability is unsupported.
        	IBinder b = conn.getService("service_beep");
        	if(b!=null){
        		beepService = BeepServiceStub.asInterface(b);
        	}else{
        		platform.showError(String.format("不支持 %s能力！", "BeepManager"));
        	}
        } catch (RemoteException e) {
            e.printStackTrace();
            platform.showError(e.getMessage());
        }
    }

}
