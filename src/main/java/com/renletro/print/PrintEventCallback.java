package com.renletro.print;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback for events sent by the print service
 */
public interface PrintEventCallback extends IInterface {

	/**
	 * This is sent one-way, so the caller does not wait and sees no exceptions from the receiver.
	 */
	public void onPrintEvent(int jobId, String signal) throws RemoteException;

}
