package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the POS firmware's PedRsaPinKey parcel (the RSA key a cipher PIN is verified with); its field layout is the vendor's and
// nothing in the project reads or sets a field, so it carries none.
public class PedRsaPinKey implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        public PedRsaPinKey createFromParcel(Parcel in) {
            return new PedRsaPinKey();
        }

        public PedRsaPinKey[] newArray(int size) {
            return new PedRsaPinKey[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
