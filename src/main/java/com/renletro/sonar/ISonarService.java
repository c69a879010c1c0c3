package com.renletro.sonar;

import android.os.IInterface;
import android.os.RemoteException;

/** 
 * 传感器Service的AIDL接口
 */
public interface ISonarService extends IInterface {
    /**
     * 启动传感器.
     */
    public abstract void start() throws RemoteException;
    
    /**
     * 停止传感器.
     */
    public abstract void stop() throws RemoteException;
    
    /**
     * 注册数据接收回调.
     * 
     * @param stub 数据接收回调
     */
    public abstract void registerCallback(ISonarCallback stub) throws RemoteException;
   
    /**
     * 复位传感器状态.
     */
    public abstract void reset() throws RemoteException;

    /**
     * 设置传感器型号.
     * 
     * @param mode 传感器型号
     */
    public abstract void setMode(int mode) throws RemoteException;

    /**
     * 向传感器发送命令.
     * 
     * @param cmd 发送的命令字节数组
     */
    public abstract void sendCommand(byte cmd[]) throws RemoteException;

}
