/*
 * Binds to the platform's authorization service and turns its results into progress calls on the
 * main thread. Construction binds only when the shared platform reports itself bound. Binding
 * looks the service up by name, creates a main-looper handler, then registers an
 * AuthorizationCallback, whose results post back here to handleMessage.
 */
package com.renletro.device3;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.f.AuthorizeService;
import com.renletro.f.AuthorizeServiceStub;
import com.renletro.callback.ConnectionListener;
import com.renletro.callback.ProgressListener;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;

final class AuthorizationManagerImpl implements Handler.Callback, ConnectionListener {
    private AuthorizeService authService;
    
    private ProgressListener listener;
    
    /**
     * Package-visible so AuthorizationCallback can post to it; stays null until binding succeeds.
     */
    Handler handler = null;
    
	private String authorizeDialogAction = "weipos.intent.action.authorize_dialog";
	
	private String authorDirectory = "/sdcard/author/";
	
    private AuthorizationCallback callback = new AuthorizationCallback(this);
    
    private WeiposSdk platform = (WeiposSdk)WeiposSdk.getInstance();
	

    protected AuthorizationManagerImpl() throws SunriseException {
        Log.i("AuthorizationManagerImp", "create AuthorizationManagerImp");
    	
        if (platform.ensureBound()) bindService();
    }
    
    
    @Override
    public boolean handleMessage(Message msg) {
        // arg1 holds the result posted by AuthorizationCallback; returning false lets the
        // Handler's own handleMessage run as well.
        if (listener != null) {
        	this.listener.onProgress(msg.arg1);
        }
        return false;
    }
    
    
    private void bindService() {
        Log.i("AuthorizationManagerImp", "init AuthorizationManagerImp");
    	
        
        WeiposService conn = platform.getConnection();
        
        try {
        	IBinder b = conn.getService("service_authorize");
            if(b!=null) {
                authService = AuthorizeServiceStub.asInterface(b);
                if (this.handler != null) {
                	this.handler = null;
                }
                // Created before the callback is registered, so a result delivered right after
                // registration already finds a handler.
                this.handler = new Handler(Looper.getMainLooper(), this);
                authService.registerCallback(callback);
            } else {
            	// A null binder means the platform lacks this capability; the user sees an error
            	// and the manager stays unbound.
            	platform.showError(String.format("不支持 %s能力！", "AuthorizationManager"));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            platform.showError(e.getMessage());
        }
    }
}
