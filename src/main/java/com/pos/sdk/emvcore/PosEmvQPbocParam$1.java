package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

final class PosEmvQPbocParam$1 implements Parcelable.Creator {
    PosEmvQPbocParam$1() {
    }

    public PosEmvQPbocParam createFromParcel(Parcel in) {
        byte[] createByteArray = in.createByteArray();
        boolean isElcOffRefund = in.readInt() != 0;
        boolean qFastBusFlag = in.readInt() != 0;
        return new PosEmvQPbocParam(createByteArray, isElcOffRefund, qFastBusFlag, in.createByteArray(), in.createByteArray());
    }

    public PosEmvQPbocParam[] newArray(int size) {
        return new PosEmvQPbocParam[size];
    }
}
