package com.dralero.dev.util;

import android.os.Parcel;

public class ParcelableUtil {

	/**
	 * 长度(null时为-1)后跟数据，同 BinderRet
	 */
	public static byte[] readByteArray(Parcel in) {
		byte[] data = null;
		int length = in.readInt();
		if (length >= 0) {
			data = new byte[length];
			in.readByteArray(data);
		}
		return data;
	}

	/**
	 * Writes -1 for null, so null and an empty array stay distinct when read back.
	 */
	public static void writeByteArray(Parcel out, byte[] data) {
		if (data == null) {
			out.writeInt(-1);
		} else {
			out.writeInt(data.length);
			out.writeByteArray(data);
		}
	}
}
