package com.renletro.sonar;

import android.os.IInterface;
import android.os.RemoteException;

/** 
 * 用来接收传感器发送回来的字节数组的回调接口
 */
public interface ISonarCallback extends IInterface {
    /**
     * 用来接收传感器发送回来的字节数组.
     * 
     * @param data 传感器发送回来的字节数组
     */
    public abstract void onSonarData(byte data[]) throws RemoteException;
}
