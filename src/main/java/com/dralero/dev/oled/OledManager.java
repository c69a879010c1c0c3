/*
 * Client-side OLED manager that sends two text lines or a clear request to the display service
 * through IOled. getManager lazily builds one shared instance, and onServiceStart supplies the
 * binder that every call needs. show converts the strings to GBK bytes first. Both calls report
 * failure as -1.
 */
package com.dralero.dev.oled;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.DeviceName;

import java.io.UnsupportedEncodingException;

/**
 * OLED管理器
 * 
 * @filename OledManager.java
 * @description OLED管理器
 *
 */
@DeviceName(
        bName = "dralero_device_oled_service",
        sName = "DeviceOledService"
)
public class OledManager extends AbstractDeviceManager {
    
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private IOled mService;
    /** OLED管理器单例 */
    private static OledManager mInstance;
    
    /**
     * 构造函数
     * @param context 上下文
     * @throws Exception
     */
    private OledManager(Context context) throws Exception {
        super(context);
    }

    /**
     * 获取OledManager单例
     * @param context 上下文
     */
    public static OledManager getManager(Context context) {
        // If construction throws, null is returned and the next call tries again.
        if(mInstance == null) {
            try {
                mInstance = new OledManager(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    public int clear() {
        try {
            // Returns the service's own result code unchanged.
            return mService.clear();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    protected void onServiceStart(IBinder service) {
        mService = IOled.Stub.asInterface(service);
    }

    public int show(String word1, String word2) {
        try {
            word1 = (word1==null ? "" : word1);
            // A null line becomes an empty string, so the service receives a zero-length array
            // rather than null.
            word2 = (word2==null ? "" : word2);
            // GBK uses one byte per ASCII character and two per Chinese character, so "AB中"
            // becomes 4 bytes.
            return mService.show(word1.getBytes("GBK"), word2.getBytes("GBK"));
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached on a binder failure or a missing charset. Callers cannot tell either case apart
        // from a service that itself returns -1.
        return -1;
    }

}
