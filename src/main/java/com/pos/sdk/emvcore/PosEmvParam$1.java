package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

final class PosEmvParam$1 implements Parcelable.Creator {
    PosEmvParam$1() {
    }

    public PosEmvParam createFromParcel(Parcel in) {
        return new PosEmvParam(in.createByteArray(), in.createByteArray(), in.createByteArray(), in.createByteArray(), in.readByte(), in.createByteArray(), in.createByteArray(), in.readByte(), in.readByte(), in.createByteArray(), in.createByteArray(), in.createByteArray(), in.readLong());
    }

    public PosEmvParam[] newArray(int size) {
        return new PosEmvParam[size];
    }
}
