package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

final class PosEmvRevocList$1 implements Parcelable.Creator {
    PosEmvRevocList$1() {
    }

    public PosEmvRevocList createFromParcel(Parcel in) {
        return new PosEmvRevocList(in.createByteArray(), in.readByte(), in.createByteArray());
    }

    public PosEmvRevocList[] newArray(int size) {
        return new PosEmvRevocList[size];
    }
}
