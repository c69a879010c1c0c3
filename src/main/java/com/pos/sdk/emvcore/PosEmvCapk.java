/*
 * Carries one certification authority public key across Binder as a Parcelable. writeToParcel and
 * readFromParcel use one field order, with each length int before its array, so the two must be
 * changed together.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

// A certification authority public key for the EMV core (the RSA sibling of PosEmvSmCapk)
public class PosEmvCapk implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        public PosEmvCapk createFromParcel(Parcel in) {
            // Starts from a default object whose fixed arrays readFromParcel then replaces with
            // the ones from the parcel.
            PosEmvCapk capk = new PosEmvCapk();
            capk.readFromParcel(in);
            return capk;
        }

        public PosEmvCapk[] newArray(int size) {
            return new PosEmvCapk[size];
        }
    };
    public byte[] RID;
    public byte KeyID;
    public byte HashInd;
    public byte ArithInd;
    public byte[] Modul;
    public int ModulLen;
    public byte[] Exponent;
    public int ExponentLen;
    public byte[] ExpDate;
    public byte[] CheckSum;

    public PosEmvCapk() {
        this.RID = new byte[5];
        // The default object keeps Modul at 248 bytes whatever ModulLen says, because the two are
        // set separately.
        this.Modul = new byte[248];
        this.Exponent = new byte[3];
        this.ExpDate = new byte[3];
        this.CheckSum = new byte[20];
    }

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        // createByteArray yields arrays of whatever length was written, so after a read the array
        // sizes need not match the constructor's.
        this.RID = in.createByteArray();
        this.KeyID = in.readByte();
        this.HashInd = in.readByte();
        this.ArithInd = in.readByte();
        this.ModulLen = in.readInt();
        this.Modul = in.createByteArray();
        this.ExponentLen = in.readInt();
        this.Exponent = in.createByteArray();
        this.ExpDate = in.createByteArray();
        this.CheckSum = in.createByteArray();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.RID);
        dest.writeByte(this.KeyID);
        dest.writeByte(this.HashInd);
        dest.writeByte(this.ArithInd);
        dest.writeInt(this.ModulLen);
        dest.writeByteArray(this.Modul);
        dest.writeInt(this.ExponentLen);
        dest.writeByteArray(this.Exponent);
        dest.writeByteArray(this.ExpDate);
        dest.writeByteArray(this.CheckSum);
    }
}
