/*
 * Declares the camera service calls: registering a PhotographCallback, and switching preview and
 * flash on or off.
 */
package com.renletro.photo;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 摄像系统服务
 * 
 *  
 *
 */
public interface Photograph extends IInterface {

    public void setCallback(PhotographCallback callback) throws RemoteException;

    public void setPreview(boolean enabled) throws RemoteException;

    public void setFlash(boolean on) throws RemoteException;


}
