/*
 * Forwards each 4442 memory-card operation to a remote service and checks the status it returns.
 * Each call passes the service's status code to DeviceErrorHandler.throwException and returns
 * normally only if that call does not throw. getManager lazily builds one shared instance.
 * mService is assigned only in onServiceStart, so every operation needs that callback to have run
 * first. A RemoteException is handled differently by kind of call: changePassword turns it into
 * DeviceUnkownException, the byte[] reads return null, the boolean calls return false and state
 * returns 0.
 */
package com.dralero.dev.memorycard;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceArgsException;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;
import com.dralero.dev.error.DeviceUnkownException;

/**
 * 4442卡管理器
 * 
 * @filename MemoryCard4442Manager.java
 * @description 4442卡管理器
 *
 */
@DeviceName(
        bName = "dralero_device_memorycard_4442_service",
        sName = "DeviceMemoryCardService"
)
public class MemoryCard4442Manager extends AbstractDeviceManager {

    private IMemoryCard4442 mService;
    /** 单例manager */
    private static MemoryCard4442Manager mInstance;
    
    /**
     * Private so that instances come only from getManager.
     */
    private MemoryCard4442Manager(Context context) throws Exception {
        super(context);
    }

    /**
     * 获取manager实例
     * @param context 上下文
     */
    public static MemoryCard4442Manager getManager(Context context) {
        // If the constructor throws, the exception is only printed and mInstance stays null, so
        // this call returns null and the next call tries to build the manager again.
        if(mInstance == null) {
            try {
                mInstance = new MemoryCard4442Manager(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    public void changePassword(byte[] password) throws DeviceBaseException {
        // The password must be exactly 3 bytes. Null or, for example, a 4-byte array is rejected
        // with DeviceArgsException before the service is contacted.
        if(password == null || password.length != 3) {
            System.err.println("Password length should specific be 3");
            throw new DeviceArgsException();
        }
        try {
            int code = mService.changePassword(password);
            // Returning normally means throwException accepted the code as success.
            DeviceErrorHandler.throwException(code);
        } catch (RemoteException e) {
            // Unlike the other operations, a binder failure here is raised as an exception rather
            // than reported through the return value.
            throw new DeviceUnkownException();
        }
    }

    @Override
    protected void onServiceStart(IBinder service) {
        // Called with the service binder. Until it runs, mService is null.
        mService = IMemoryCard4442.Stub.asInterface(service);
    }

    public byte[] read(byte n, byte addr) throws DeviceBaseException {
        try {
            // n and addr are passed through unchanged. The BinderRet carries both a status and the
            // payload, and the status is checked before the payload is returned.
            BinderRet retBean = mService.read(n, addr);
            DeviceErrorHandler.throwException(retBean.getRet());
            return retBean.getData();
        } catch (RemoteException e) {
            // The trace is printed and the method falls through to return null, so callers must
            // treat null as a communication failure.
            e.printStackTrace();
        }
        return null;
    }

    public byte[] readAtrData() throws DeviceBaseException {
        try {
            BinderRet retBean = mService.readAtrData();
            DeviceErrorHandler.throwException(retBean.getRet());
            return retBean.getData();
        } catch (RemoteException e) {}
        return null;
    }

    public byte[] readProtectData() throws DeviceBaseException {
        try {
            BinderRet retBean = mService.readProtectData();
            DeviceErrorHandler.throwException(retBean.getRet());
            return retBean.getData();
        } catch (RemoteException e) {}
        return null;
    }

    public byte[] readSecureData() throws DeviceBaseException {
        try {
            BinderRet retBean = mService.readSecureData();
            DeviceErrorHandler.throwException(retBean.getRet());
            return retBean.getData();
        } catch (RemoteException e) {}
        return null;
    }

    public boolean reset() throws DeviceBaseException {
        try {
            int code = mService.reset();
            DeviceErrorHandler.throwException(code);
        } catch (RemoteException e) {
            return false;
        }
        return true;
    }

    public int state() throws DeviceBaseException {
        try {
            int state = mService.state();
            // The same int serves as both the status to check and the returned state, so a value
            // comes back only if throwException accepts it. A binder failure gives 0.
            DeviceErrorHandler.throwException(state);
            return state;
        } catch (RemoteException e) {}
        return 0;
    }

    public boolean verify(byte n, byte[] password) throws DeviceBaseException {
        try {
            int code = mService.verify(n, password);
            // True means the service's code passed the check. False means only that the binder
            // call itself failed.
            DeviceErrorHandler.throwException(code);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean write(byte addr, byte[] data) throws DeviceBaseException {
        try {
            int code = mService.write(addr, data);
            DeviceErrorHandler.throwException(code);
        } catch (RemoteException e) {
            return false;
        }
        return true;
    }

    public boolean writeProtectData(byte n, byte[] data) throws DeviceBaseException {
        try {
            int code = mService.writeProtectData(n, data);
            DeviceErrorHandler.throwException(code);
        } catch (RemoteException e) {
            return false;
        }
        return true;
    }

}
