/*
 * Base for cards that exchange raw bytes with the remote side. transmit packs the
 * DataEncoder-encoded key and the input into one parcel and sends it under the transact code given
 * at construction. It then hands the reply bytes to a callback and returns the reply's status int.
 */
package com.renletro.card;

import android.os.Parcel;

import com.renletro.exception.RemoteServiceException;
import com.renletro.ipc.MasterClient;
import com.renletro.util.DataEncoder;
import com.renletro.util.ResponseCallback;

public abstract class TransmitCommand {

	protected TransmitCommand(int type, int transactCode, String key) {
		this.type = type;
		this.transactCode = transactCode;
		this.key = key;
	}

	/**
	 * Synchronized, so two transmits on the same card never overlap. The callback runs whatever
	 * the status is, unlike CardChannel.readData, which calls back only on status 0.
	 */
	public synchronized int transmit(byte[] input, ResponseCallback callback)
			throws RemoteServiceException {
		Parcel inObj = Parcel.obtain();
		Parcel outObj = Parcel.obtain();
		inObj.writeByteArray(DataEncoder.encode(key));
		inObj.writeByteArray(input);
		try {
			MasterClient.getInstance().sendCommandForResult(transactCode,
					inObj, outObj);
			int errorCode = outObj.readInt();
			callback.onResponse(outObj.createByteArray());
			return errorCode;
		} finally {
			inObj.recycle();
			outObj.recycle();
		}
	}

	private int type = 0;
	private int transactCode = 0;

	private String key = null;
	@SuppressWarnings("unused")
	private int flags = 0;
}
