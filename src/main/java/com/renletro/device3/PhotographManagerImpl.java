/*
 * Binds to the platform's photograph service, installs a PhotographCallback, and reports each
 * photo result to a RawDataListener on the main thread. Binding creates the main-looper handler
 * before setting the callback, because the callback drops results while the handler is null.
 */
package com.renletro.device3;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.renletro.callback.RawDataListener;
import com.renletro.callback.SignalListener;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;
import com.renletro.photo.Photograph;
import com.renletro.photo.PhotographStub;

final class PhotographManagerImpl implements Handler.Callback, SignalListener {
    private Photograph photograph;

    private RawDataListener listener;

    /**
     * Package-visible so PhotographCallback can post to it.
     */
    Handler handler = null;

    private PhotographCallback callback = new PhotographCallback(this);

    private WeiposSdk platform = (WeiposSdk)WeiposSdk.getInstance();


    protected PhotographManagerImpl() throws SunriseException {

        if (this.platform.ensureBound()) bindService();
    }


    private void bindService() throws SunriseException {
        WeiposService conn = this.platform.getConnection();

        try {
            IBinder b = conn.getService("service_photograph");
            if (b != null) {
                this.photograph = PhotographStub.asInterface(b);
                if (this.handler != null) {
                    this.handler = null;
                }
                this.handler = new Handler(Looper.getMainLooper(), this);

                this.photograph.setCallback(this.callback);
            } else {
            	this.platform.showError(String.format("不支持 %s能力！", "Photograph"));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            this.platform.showError(e.getMessage());
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        if (this.listener != null) {
            byte[] data = null;
            String result = null;

            // The payload type decides the argument. Bytes become data and a string becomes
            // result; anything else, such as the null left by a failed read, leaves both null.
            if (msg.obj instanceof byte[]) {
                data = (byte[]) msg.obj;
            } else if (msg.obj instanceof String) {
                result = (String) msg.obj;
            }

            // arg1 passes through exactly as PhotographCallback set it, so a code of 1 can arrive
            // with null data.
            this.listener.onRawData(msg.arg1, data, result);
        }

        return false;
    }
}
