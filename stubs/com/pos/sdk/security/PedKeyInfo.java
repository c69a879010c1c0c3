package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the POS firmware's PedKeyInfo parcel (the key to write into the PED); its field layout is the vendor's and
// nothing in the project reads or sets a field, so it carries none.
public class PedKeyInfo implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        public PedKeyInfo createFromParcel(Parcel in) {
            return new PedKeyInfo();
        }

        public PedKeyInfo[] newArray(int size) {
            return new PedKeyInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
