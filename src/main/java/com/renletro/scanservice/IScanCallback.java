package com.renletro.scanservice;

import android.os.IInterface;
import android.os.RemoteException;

/** 
 * 扫描服务的回调接口,用于回调识读内容.
 */
public interface IScanCallback extends IInterface {
    /**
     * 回调识读内容.
     * 
     * @param count 识读的次数
     * @param code  识读到的内容
     */
    public abstract void onScanResult(int count, String code) throws RemoteException;
}
