package com.renletro.sam;

import android.os.IInterface;
import android.os.RemoteException;

// The Weipos PSAM service: an app names itself before it uses the PSAM card
public interface PsamService extends IInterface {

	public void setAppId(String appId) throws RemoteException;
}
