/*
 * Holds one revocation entry for the EMV core as a Parcelable: an RID array, a one-byte index and
 * a certificate serial array. writeToParcel sends them in that order, and CREATOR and
 * readFromParcel read them back in the same order.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvRevocList implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        public PosEmvRevocList createFromParcel(Parcel in) {
            return new PosEmvRevocList(in.createByteArray(), in.readByte(), in.createByteArray());
        }

        public PosEmvRevocList[] newArray(int size) {
            return new PosEmvRevocList[size];
        }
    };
    public byte[] ucCertSn;
    public byte ucIndex;
    public byte[] ucRid;

    /**
     * Defaults to zero-filled arrays of 5 bytes for ucRid and 3 for ucCertSn, with index 0.
     */
    public PosEmvRevocList() {
        this.ucRid = new byte[5];
        this.ucIndex = (byte) 0;
        this.ucCertSn = new byte[3];
    }

    /**
     * Keeps the caller's arrays by reference, and their lengths are not checked.
     */
    public PosEmvRevocList(byte[] paucRid, byte paucIndex, byte[] paucCertSn) {
        this.ucRid = paucRid;
        this.ucIndex = paucIndex;
        this.ucCertSn = paucCertSn;
    }

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.ucRid = in.createByteArray();
        this.ucIndex = in.readByte();
        this.ucCertSn = in.createByteArray();
    }

    public String toString() {
        String rels = "PosEmvRevocList:";
        return rels + "ucRid= " + PosUtils.bytesToHexString(this.ucRid) + ", " + "ucIndex= " + this.ucIndex + ", " + "ucCertSn= " + PosUtils.bytesToHexString(this.ucCertSn);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.ucRid);
        dest.writeByte(this.ucIndex);
        dest.writeByteArray(this.ucCertSn);
    }
}
