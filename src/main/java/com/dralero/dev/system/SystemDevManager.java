/*
 * Forwards system device operations to a remote ISystemDev binder service and turns each returned
 * status code into a DeviceBaseException through DeviceErrorHandler. getManager hands out one
 * shared instance, and onServiceStart stores the service proxy. Every operation dereferences that
 * proxy, so it must not be called before onServiceStart has run. Most methods print a
 * RemoteException and return a fallback value (nothing, -1, null or false); writeStorage instead
 * throws, and updateK21 reports the failure to its listener.
 */
package com.dralero.dev.system;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;
import com.dralero.dev.error.DeviceUnkownException;

@DeviceName(sName="DeviceSystemService", bName="dralero_device_system")
public class SystemDevManager
extends AbstractDeviceManager {
    /**
     * Shared instance that stays null if construction threw, so a later getManager call tries to
     * build it again.
     */
    private static SystemDevManager mInstance = null;
    /**
     * Binder proxy that is null until onServiceStart receives the binder.
     */
    private ISystemDev mService;

    private SystemDevManager(Context context) throws Exception {
        super(context);
    }

    /**
     * Only the context passed on the first successful call is used; later contexts are ignored. A
     * constructor failure is printed, and null is returned.
     */
    public static SystemDevManager getManager(Context context) {
        if (mInstance == null) {
            try {
                mInstance = new SystemDevManager(context);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    public void beep(byte beepType) throws DeviceBaseException {
        try {
            // throwException receives the raw service status and throws for an error code. A
            // RemoteException is only printed, so the caller cannot tell that the beep was not
            // sent.
            DeviceErrorHandler.throwException(this.mService.beeper(beepType));
            return;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return;
        }
    }

    public int checkDevStatus(byte type) throws DeviceBaseException {
        try {
            // The same status is checked and then returned, so callers only ever see values that
            // throwException let through, plus -1 when the binder call itself failed.
            int status = this.mService.checkDevStatus(type);
            DeviceErrorHandler.throwException(status);
            return status;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void closePolling() throws DeviceBaseException {
        try {
            DeviceErrorHandler.throwException(this.mService.closePolling());
            return;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return;
        }
    }

    public byte[] commTest(byte[] commData) throws DeviceBaseException {
        try {
            // BinderRet pairs a status with a payload, and the status is checked before the
            // payload is returned. Null therefore means the binder call failed, not that the
            // device reported an error.
            BinderRet binderRet = this.mService.comTest(commData);
            DeviceErrorHandler.throwException(binderRet.getRet());
            return binderRet.getData();
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void downloadLogo(byte logoIdx, byte[] logoInfo) throws DeviceBaseException {
        try {
            DeviceErrorHandler.throwException(this.mService.downloadLogo(logoIdx, logoInfo));
            return;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return;
        }
    }

    public byte[] getSystemVersion() throws DeviceBaseException {
        try {
            BinderRet binderRet = this.mService.getSystemVersion();
            DeviceErrorHandler.throwException(binderRet.getRet());
            byte[] version = binderRet.getData();
            return version;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onServiceStart(IBinder binder) {
        this.mService = ISystemDev.Stub.asInterface(binder);
    }

    public void openPolling() throws DeviceBaseException {
        try {
            DeviceErrorHandler.throwException(this.mService.openPolling());
            return;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return;
        }
    }

    public int popCashBox() throws DeviceBaseException {
        // result keeps the service status, which passed the check, unless the binder call fails,
        // in which case it becomes -1.
        int result = 0;
        try {
            result = this.mService.popCashBox();
            DeviceErrorHandler.throwException(result);
        }
        catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    public byte[] readStorage(short offset, short length) throws DeviceBaseException {
        try {
            BinderRet binderRet = this.mService.readStorage(offset, length);
            DeviceErrorHandler.throwException(binderRet.getRet());
            byte[] storageData = binderRet.getData();
            return storageData;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only after the status passes the check. A binder failure yields false without
     * printing the exception, unlike the other methods.
     */
    public boolean setLed(byte[] ledData) throws DeviceBaseException {
        try {
            DeviceErrorHandler.throwException(this.mService.setRFLed(ledData));
            return true;
        }
        catch (RemoteException e) {
            return false;
        }
    }

    public void sleep() throws DeviceBaseException {
        try {
            DeviceErrorHandler.throwException(this.mService.sleep());
            return;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Never throws DeviceBaseException. Every outcome, including a failed binder call, is reported
     * through upgradeListener, which must therefore be non-null.
     */
    public void updateK21(String filePath, final UpgradeListener upgradeListener) {
        try {
            // Forwards the remote upgrade callbacks to the caller's listener
            this.mService.updateK21(filePath, new IUpgradeCallBack.Stub(){

                @Override
                public void onFailed(int errorCode, String message) throws RemoteException {
                    upgradeListener.onFailed(errorCode, message);
                }

                @Override
                public void onProcess(int current, int total) throws RemoteException {
                    upgradeListener.onProcess(current, total);
                }

                @Override
                public void onSuccess() throws RemoteException {
                    upgradeListener.onSuccess();
                }
            });
            return;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            // A binder failure while starting the upgrade is reported as error code -1 with the
            // exception's message.
            upgradeListener.onFailed(-1, e.getMessage());
            return;
        }
    }

    public void writeStorage(short offset, byte[] storageData) throws DeviceBaseException {
        try {
            DeviceErrorHandler.throwException(this.mService.writeStorage(offset, storageData));
            return;
        }
        catch (RemoteException e) {
            e.printStackTrace();
            // Unlike the other operations, a failed binder call here surfaces to the caller as
            // DeviceUnkownException instead of being swallowed.
            throw new DeviceUnkownException();
        }
    }

    /**
     * Caller-side callbacks for updateK21, receiving progress as current out of total plus either
     * success or an error code with a message.
     */
    public interface UpgradeListener {
        void onFailed(int errorCode, String message);

        void onProcess(int current, int total);

        void onSuccess();
    }

}
