package com.pos.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

// Out-parameter of the POS services: the bytes a call returns and their count
public class PosByteArray implements Parcelable {
    public byte[] buffer;
    public int len;

    public PosByteArray() {
        this.buffer = null;
        this.len = 0;
    }

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.buffer = in.createByteArray();
        this.len = in.readInt();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(this.buffer);
        out.writeInt(this.len);
    }
}
