/*
 * Carries a terminal attribute byte array, two flags and two optional byte arrays for the EMV core
 * as a Parcelable. writeToParcel, CREATOR and readFromParcel share one field order, and each
 * boolean is sent as an int.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

public class PosEmvQPbocParam implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        public PosEmvQPbocParam createFromParcel(Parcel in) {
            byte[] terminalTransAttr = in.createByteArray();
            // Any non-zero int reads as true, matching writeToParcel's 1 for true and 0 for false.
            boolean isElcOffRefund = in.readInt() != 0;
            boolean qFastBusFlag = in.readInt() != 0;
            return new PosEmvQPbocParam(terminalTransAttr, isElcOffRefund, qFastBusFlag, in.createByteArray(), in.createByteArray());
        }

        public PosEmvQPbocParam[] newArray(int size) {
            return new PosEmvQPbocParam[size];
        }
    };
    /**
     * Default attribute bytes, used unless a constructor or readFromParcel replaces the array; the
     * array belongs to this instance and can be changed in place.
     */
    public byte[] TerminalTransAttr = new byte[]{(byte) 54, Byte.MIN_VALUE, (byte) 0, Byte.MIN_VALUE};
    /**
     * Both currency arrays default to null; Parcel writes null as a marker and reads it back as
     * null, so they round-trip unset.
     */
    public byte[] cardCurrency51 = null;
    public byte[] cardCurrency71 = null;
    public boolean IsElcOffRefund = false;
    public boolean QFastBusFlag = false;

    public PosEmvQPbocParam() {
    }

    public PosEmvQPbocParam(byte[] TTA, boolean runElcCodeRef, boolean runQFastBus, byte[] outCurr, byte[] inCurr) {
        this.TerminalTransAttr = TTA;
        this.IsElcOffRefund = runElcCodeRef;
        this.QFastBusFlag = runQFastBus;
        this.cardCurrency51 = outCurr;
        this.cardCurrency71 = inCurr;
    }

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.TerminalTransAttr = in.createByteArray();
        boolean z = true;
        if (in.readInt() == 0) {
            z = false;
        }
        this.IsElcOffRefund = z;
        z = true;
        if (in.readInt() == 0) {
            z = false;
        }
        this.QFastBusFlag = z;
        this.cardCurrency51 = in.createByteArray();
        this.cardCurrency71 = in.createByteArray();
    }

    public String toString() {
        String rels = "PosEmvQPbocParam:";
        return rels + "TerminalTransAttr= " + PosUtils.bytesToHexString(this.TerminalTransAttr) + ", " + "IsElcOffRefund= " + this.IsElcOffRefund + ", " + "QFastBusFlag= " + this.QFastBusFlag + ", " + "cardCurrency51= " + PosUtils.bytesToHexString(this.cardCurrency51) + ", " + "cardCurrency71= " + PosUtils.bytesToHexString(this.cardCurrency71);
    }

    public void writeToParcel(Parcel dest, int flags) {
        // i starts at 1 and drops to 0 when QFastBusFlag is false, which gives the same 1/0
        // encoding used for IsElcOffRefund.
        int i = 1;
        dest.writeByteArray(this.TerminalTransAttr);
        dest.writeInt(this.IsElcOffRefund ? 1 : 0);
        if (!this.QFastBusFlag) {
            i = 0;
        }
        dest.writeInt(i);
        dest.writeByteArray(this.cardCurrency51);
        dest.writeByteArray(this.cardCurrency71);
    }
}
