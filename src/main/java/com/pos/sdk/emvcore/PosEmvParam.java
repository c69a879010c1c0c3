/*
 * Carries the terminal and merchant settings for the EMV core as a Parcelable, so the whole set
 * travels in one Parcel. writeToParcel writes the fields in one fixed order of arrays, bytes and a
 * trailing long, and CREATOR and readFromParcel both read them back in that order. All three must
 * stay in step: Parcel stores no field names, so a mismatch shifts every later value. toString
 * renders the arrays in hex for logging.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvParam implements Parcelable {
    /**
     * Rebuilds an instance by reading the parcel in write order; Java evaluates the constructor
     * arguments left to right, and that is what lines them up with the constructor's parameter
     * order.
     */
    public static final Creator CREATOR = new Creator() {
        public PosEmvParam createFromParcel(Parcel in) {
            return new PosEmvParam(in.createByteArray(), in.createByteArray(), in.createByteArray(), in.createByteArray(), in.readByte(), in.createByteArray(), in.createByteArray(), in.readByte(), in.readByte(), in.createByteArray(), in.createByteArray(), in.createByteArray(), in.readLong());
        }

        public PosEmvParam[] newArray(int size) {
            return new PosEmvParam[size];
        }
    };
    public byte[] Capability;
    public byte[] CountryCode;
    public byte[] ExCapability;
    public byte[] MerchCateCode;
    public byte[] MerchId;
    public byte[] MerchName;
    public byte[] ReferCurrCode;
    public long ReferCurrCon;
    public byte ReferCurrExp;
    public byte TerminalType;
    public byte[] TermId;
    public byte[] TransCurrCode;
    public byte TransCurrExp;

    /**
     * Preallocates zero-filled arrays at fixed sizes, for example 256 bytes for MerchName and 8
     * for TermId, and zeroes the scalars, so a fresh instance can be parcelled without null
     * arrays.
     */
    public PosEmvParam() {
        this.MerchName = new byte[256];
        this.MerchCateCode = new byte[2];
        this.MerchId = new byte[15];
        this.TermId = new byte[8];
        this.TerminalType = (byte) 0;
        this.Capability = new byte[3];
        this.ExCapability = new byte[5];
        this.TransCurrExp = (byte) 0;
        this.ReferCurrExp = (byte) 0;
        this.ReferCurrCode = new byte[2];
        this.CountryCode = new byte[2];
        this.TransCurrCode = new byte[2];
        this.ReferCurrCon = 0;
    }

    /**
     * Stores the given arrays by reference without copying, so later changes the caller makes
     * through those arrays show up in this object.
     */
    public PosEmvParam(byte[] szMerchantName, byte[] szMerchantCategCode, byte[] szMerchantID, byte[] szTermID, byte ucTermType, byte[] sTermCap, byte[] sTermAddCap, byte ucTransCurrExp, byte ucReferCurrExp, byte[] sReferCurrCode, byte[] sCountryCode, byte[] sTransCurrCode, long ulReferCurrCon) {
        this.MerchName = szMerchantName;
        this.MerchCateCode = szMerchantCategCode;
        this.MerchId = szMerchantID;
        this.TermId = szTermID;
        this.TerminalType = ucTermType;
        this.Capability = sTermCap;
        this.ExCapability = sTermAddCap;
        this.TransCurrExp = ucTransCurrExp;
        this.ReferCurrExp = ucReferCurrExp;
        this.ReferCurrCode = sReferCurrCode;
        this.CountryCode = sCountryCode;
        this.TransCurrCode = sTransCurrCode;
        this.ReferCurrCon = ulReferCurrCon;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites every field in place, replacing the arrays with newly created ones of whatever
     * length the parcel holds rather than filling the preallocated ones.
     */
    public void readFromParcel(Parcel in) {
        this.MerchName = in.createByteArray();
        this.MerchCateCode = in.createByteArray();
        this.MerchId = in.createByteArray();
        this.TermId = in.createByteArray();
        this.TerminalType = in.readByte();
        this.Capability = in.createByteArray();
        this.ExCapability = in.createByteArray();
        this.TransCurrExp = in.readByte();
        this.ReferCurrExp = in.readByte();
        this.ReferCurrCode = in.createByteArray();
        this.CountryCode = in.createByteArray();
        this.TransCurrCode = in.createByteArray();
        this.ReferCurrCon = in.readLong();
    }

    public String toString() {
        String rels = "PosEmvParam:";
        rels = rels + "MerchName= " + PosUtils.bytesToHexString(this.MerchName) + ", ";
        rels = rels + "MerchCateCode= " + PosUtils.bytesToHexString(this.MerchCateCode) + ", ";
        rels = rels + "MerchId= " + PosUtils.bytesToHexString(this.MerchId) + ", ";
        rels = rels + "TermId= " + PosUtils.bytesToHexString(this.TermId) + ", ";
        rels = rels + "TerminalType= " + this.TerminalType + ", ";
        rels = rels + "Capability= " + PosUtils.bytesToHexString(this.Capability);
        rels = rels + "ExCapability= " + PosUtils.bytesToHexString(this.ExCapability);
        rels = rels + "TransCurrExp= " + this.TransCurrExp + ", ";
        rels = rels + "ReferCurrExp= " + this.ReferCurrExp + ", ";
        rels = rels + "ReferCurrCode= " + PosUtils.bytesToHexString(this.ReferCurrCode);
        rels = rels + "CountryCode= " + PosUtils.bytesToHexString(this.CountryCode);
        rels = rels + "TransCurrCode= " + PosUtils.bytesToHexString(this.TransCurrCode);
        return rels + "ReferCurrCon= " + this.ReferCurrCon;
    }

    /**
     * A null array is written as Parcel's null marker and comes back as null, so lengths and nulls
     * survive the round trip exactly.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.MerchName);
        dest.writeByteArray(this.MerchCateCode);
        dest.writeByteArray(this.MerchId);
        dest.writeByteArray(this.TermId);
        dest.writeByte(this.TerminalType);
        dest.writeByteArray(this.Capability);
        dest.writeByteArray(this.ExCapability);
        dest.writeByte(this.TransCurrExp);
        dest.writeByte(this.ReferCurrExp);
        dest.writeByteArray(this.ReferCurrCode);
        dest.writeByteArray(this.CountryCode);
        dest.writeByteArray(this.TransCurrCode);
        // ReferCurrCon is written last as a long, so readers must read it last too.
        dest.writeLong(this.ReferCurrCon);
    }
}
