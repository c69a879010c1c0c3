/*
 * Holds one key record for the EMV core as a Parcelable: RID, key id, two indicator bytes, expiry
 * bytes, Px and Py arrays, an exponent with a separate length, and a checksum. Fields travel
 * through the Parcel in the constructor's parameter order, not the field declaration order.
 * writeToParcel, CREATOR and readFromParcel must all keep that order.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvSmCapk implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        public PosEmvSmCapk createFromParcel(Parcel in) {
            // Reads three single bytes after RID, then three arrays, then ExponentLen as an int
            // before the last two arrays, mirroring writeToParcel.
            return new PosEmvSmCapk(in.createByteArray(), in.readByte(), in.readByte(), in.readByte(), in.createByteArray(), in.createByteArray(), in.createByteArray(), in.readInt(), in.createByteArray(), in.createByteArray());
        }

        public PosEmvSmCapk[] newArray(int size) {
            return new PosEmvSmCapk[size];
        }
    };
    public byte ArithInd;
    public byte[] Exponent;
    /**
     * Held separately from Exponent and never derived from its length; a default instance has
     * ExponentLen 0 with a 3-byte Exponent, and nothing here keeps the two in agreement.
     */
    public int ExponentLen;
    public byte[] ExpDate;
    public byte HashInd;
    public byte KeyID;
    public byte[] Px;
    public byte[] Py;
    public byte[] RID;
    public byte[] checkSum;

    /**
     * Default arrays are zero-filled: RID 5 bytes, ExpDate 3, Px and Py 32 each, Exponent 3 and
     * checkSum 32.
     */
    public PosEmvSmCapk() {
        this.RID = new byte[5];
        this.KeyID = (byte) 0;
        this.HashInd = (byte) 0;
        this.ArithInd = (byte) 0;
        this.ExpDate = new byte[3];
        this.Px = new byte[32];
        this.Py = new byte[32];
        this.ExponentLen = 0;
        this.Exponent = new byte[3];
        this.checkSum = new byte[32];
    }

    /**
     * Assigns the arrays by reference, so the caller and this object share them.
     */
    public PosEmvSmCapk(byte[] prid, byte pkeyId, byte phashInd, byte parithInd, byte[] pexpDate, byte[] ppx, byte[] ppy, int pExlen, byte[] pExp, byte[] pCheckSum) {
        this.RID = prid;
        this.KeyID = pkeyId;
        this.HashInd = phashInd;
        this.ArithInd = parithInd;
        this.ExpDate = pexpDate;
        this.Px = ppx;
        this.Py = ppy;
        this.ExponentLen = pExlen;
        this.Exponent = pExp;
        this.checkSum = pCheckSum;
    }

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.RID = in.createByteArray();
        this.KeyID = in.readByte();
        this.HashInd = in.readByte();
        this.ArithInd = in.readByte();
        this.ExpDate = in.createByteArray();
        this.Px = in.createByteArray();
        this.Py = in.createByteArray();
        this.ExponentLen = in.readInt();
        this.Exponent = in.createByteArray();
        this.checkSum = in.createByteArray();
    }

    public String toString() {
        String rels = "PosEmvSmCapk:";
        return rels + "RID= " + PosUtils.bytesToHexString(this.RID) + ", " + "KeyID= " + this.KeyID + ", " + "HashInd= " + this.HashInd + ", " + "ArithInd= " + this.ArithInd + ", " + "ExpDate= " + PosUtils.bytesToHexString(this.ExpDate) + ", " + "Px= " + PosUtils.bytesToHexString(this.Px) + ", " + "Py= " + PosUtils.bytesToHexString(this.Py) + ", " + "ExponentLen= " + this.ExponentLen + ", " + "Exponent= " + PosUtils.bytesToHexString(this.Exponent) + ", " + "checkSum= " + PosUtils.bytesToHexString(this.checkSum);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.RID);
        dest.writeByte(this.KeyID);
        dest.writeByte(this.HashInd);
        dest.writeByte(this.ArithInd);
        dest.writeByteArray(this.ExpDate);
        dest.writeByteArray(this.Px);
        dest.writeByteArray(this.Py);
        dest.writeInt(this.ExponentLen);
        dest.writeByteArray(this.Exponent);
        dest.writeByteArray(this.checkSum);
    }
}
