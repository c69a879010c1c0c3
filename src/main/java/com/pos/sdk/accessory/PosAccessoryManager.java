/*
 * Process-wide facade over the accessory system service. Each method fetches the binder by name
 * through ServiceManager and forwards its arguments. On RemoteException it prints the trace and
 * returns null, -1 or nothing, depending on the method.
 */
package com.pos.sdk.accessory;

import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.utils.PosByteArray;

public class PosAccessoryManager {
    private static PosAccessoryManager mInstance = new PosAccessoryManager();

    private PosAccessoryManager() {
    }

    public static PosAccessoryManager getDefault() {
        return mInstance;
    }

    private IPosAccessoryService getService() {
        // No binder is cached, so every public method looks the service up afresh.
        return IPosAccessoryService.Stub.asInterface(ServiceManager.getService("com.pos.service.accessory"));
    }

    public String getSpVersion() {
        try {
            return getService().getSpVersion();
        } catch (RemoteException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void setBeep(boolean on, int frequency, int duration) {
        try {
            getService().setBeep(on, frequency, duration);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * response is filled by the service. The int is the service's own result, or -1 when the
     * remote call fails.
     */
    public int getRFRegister(byte[] request, PosByteArray response) {
        try {
            return getService().getRFRegister(request, response);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public void setRFRegister(int page, int address, int value) {
        try {
            getService().setRFRegister(page, address, value);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
