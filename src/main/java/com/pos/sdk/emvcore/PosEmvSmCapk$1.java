package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

final class PosEmvSmCapk$1 implements Parcelable.Creator {
    PosEmvSmCapk$1() {
    }

    public PosEmvSmCapk createFromParcel(Parcel in) {
        return new PosEmvSmCapk(in.createByteArray(), in.readByte(), in.readByte(), in.readByte(), in.createByteArray(), in.createByteArray(), in.createByteArray(), in.readInt(), in.createByteArray(), in.createByteArray());
    }

    public PosEmvSmCapk[] newArray(int size) {
        return new PosEmvSmCapk[size];
    }
}
