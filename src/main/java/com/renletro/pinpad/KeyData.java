/*
 * Parcelable holder of a byte array and a key slot number, so that it can travel in
 * PinPadListener.onPinEntered transactions.
 */
package com.renletro.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyData implements Parcelable {
    public byte[] data = null; // 数据
    public int keySlot = -1; // 槽位, 默认 -1

    public KeyData() {
    }

    protected KeyData(Parcel in) {
        // Fields are read in the order writeToParcel writes them, and changing one order without
        // the other corrupts decoding; a null array comes back as null.
        data = in.createByteArray();
        keySlot = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
        dest.writeInt(keySlot);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new KeyData(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new KeyData[size];
        }
    };
}
