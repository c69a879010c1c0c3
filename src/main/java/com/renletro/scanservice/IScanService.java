package com.renletro.scanservice;

import android.os.IInterface;
import android.os.RemoteException;

/** 
 * 条码/二维码识别Service的AIDL接口
 */
public interface IScanService extends IInterface {
    /**
     * 启动扫描，同时传入扫描结束后的回调.
     *
     * @param count 扫描的次数
     * @param callback 识读结束后回调识读内容
     */
    void registerCallback(int count, IScanCallback callback) throws RemoteException;
}
