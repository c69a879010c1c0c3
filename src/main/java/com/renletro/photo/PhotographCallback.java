/*
 * Declares the one callback, onResult, which carries a result code and a file path.
 */
package com.renletro.photo;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 摄像系统拍照回调
 * 
 *  
 *
 */

public interface PhotographCallback extends IInterface {

    public void onResult(int resultCode, String filePath) throws RemoteException;

}
