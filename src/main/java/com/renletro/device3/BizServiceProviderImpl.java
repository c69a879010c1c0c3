/*
 * Obtains a remote interface to the same biz-invoke service that BizServiceInvokerImpl uses, but
 * registers no callback, so it receives no events. It binds only when the platform is both bound
 * and connected; otherwise the interface stays null.
 */
package com.renletro.device3;

import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.bizinvoke.BizServiceInvokeManagerStub;
import com.renletro.bizinvoke.IBizServiceInvokeManager;
import com.renletro.callback.FlagListener;
import com.renletro.ipc2.WeiposService;

final class BizServiceProviderImpl implements FlagListener {
    private IBizServiceInvokeManager service;

    private WeiposSdk platform = (WeiposSdk)WeiposSdk.getInstance();

	
    BizServiceProviderImpl() {
        if (platform.ensureBound()) bindService();
    }

    
    private void bindService() {
        if (platform.isConnected()) {
            WeiposService conn = platform.getConnection();
            
            try {
                IBinder b = conn.getService("service_biz_invoke");
                
                if(b!=null){
                	this.service = BizServiceInvokeManagerStub.asInterface(b);
                }else{
                	// A null binder means the capability is unsupported; the error shown names
                	// this provider.
                	platform.showError(String.format("不支持 %s能力！", "BizServiceProvder"));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                platform.showError(e.getMessage());
            }
        }
    }
}
