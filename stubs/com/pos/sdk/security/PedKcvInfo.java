package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the POS firmware's PedKcvInfo parcel (the key check value request); its field layout is the vendor's and
// nothing in the project reads or sets a field, so it carries none.
public class PedKcvInfo implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        public PedKcvInfo createFromParcel(Parcel in) {
            return new PedKcvInfo();
        }

        public PedKcvInfo[] newArray(int size) {
            return new PedKcvInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
