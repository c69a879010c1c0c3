/*
 * Sends reset and read commands for one card through MasterClient. Each request is a parcel that
 * starts with the card name's bytes. The constructor fixes the command code for each operation.
 * Mode and flag start at 2 and 1; they can be changed before a read, which sends them after the
 * name.
 */
package com.renletro.card;

import android.os.Parcel;

import com.renletro.exception.RemoteServiceException;
import com.renletro.ipc.MasterClient;
import com.renletro.util.ResponseCallback;
import com.renletro.util.ValueCallback;

public class CardChannel implements Card {
	private String data = null;
	private int code = 0;
	private int readCode = 0;
	private int resetCode = 0;
	private int mode = 0;
	private int flag = 0;
	private int state = 0;

	public CardChannel(String key, int code, int readCode, int resetCode) {
		this.code = code;
		this.resetCode = resetCode;
		this.readCode = readCode;
		mode = 0x2;
		flag = 0x01;
		this.data = key;
	}

	/**
	 * Returns the first int of the reply as the reset status, and both parcels are recycled even
	 * if the send throws.
	 */
	public int reset() throws RemoteServiceException {
		Parcel inObj = Parcel.obtain();
		// The name goes out as String.getBytes output, not through DataEncoder as in
		// TransmitCommand.
		inObj.writeByteArray(data.getBytes());
		Parcel outObj = Parcel.obtain();
		try {
			MasterClient.getInstance().sendCommandForResult(resetCode, inObj,
					outObj);

			return outObj.readInt();
		} finally {
			inObj.recycle();
			outObj.recycle();
		}
	}

	public int readData(ResponseCallback callback, ValueCallback valueCallback)
			throws RemoteServiceException {
		Parcel inObj = Parcel.obtain();
		Parcel outObj = Parcel.obtain();
		try {
			inObj.writeByteArray(data.getBytes());
			inObj.writeInt(flag);
			inObj.writeInt(mode);
			MasterClient.getInstance().sendCommandForResult(readCode, inObj,
					outObj);
			int errorCode = outObj.readInt();
			// Only status 0 means the reply holds more data: a state int, passed to valueCallback
			// first, then a byte array for callback. On any other status neither callback runs.
			if (errorCode == 0x00) {
				int tempState = outObj.readInt();
				valueCallback.onValue(tempState);
				callback.onResponse(outObj.createByteArray());
				return errorCode;
			}
			return errorCode;
		} finally {
			inObj.recycle();
			outObj.recycle();
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
