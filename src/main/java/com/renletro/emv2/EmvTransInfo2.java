/*
 * Parcelable holder for one transaction's data: a terminal ID, type, amount, currency, two track
 * strings, expiry and application label. writeToParcel and the CREATOR's reader work as a pair and
 * must list the fields in the same order, because a Parcel carries values by position rather than
 * by name.
 */
package com.renletro.emv2;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvTransInfo2 implements Parcelable {
    /**
     * This is a raw Creator, so createFromParcel and newArray return Object and callers cast the
     * result to EmvTransInfo2.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public EmvTransInfo2[] newInfoArray(int i) {
            return new EmvTransInfo2[i];
        }

        // Builds a new instance through the setters, in writeToParcel's order; a new field must be
        // added at the same position in both methods.
        public EmvTransInfo2 readFromParcel(Parcel parcel) {
            EmvTransInfo2 emvTransInfo2 = new EmvTransInfo2();
            emvTransInfo2.setTerminalId(parcel.readString());
            emvTransInfo2.setTransType(parcel.readInt());
            emvTransInfo2.setAmount(parcel.readInt());
            emvTransInfo2.setCurrency(parcel.readInt());
            emvTransInfo2.setTrack2(parcel.readString());
            emvTransInfo2.setTrack3(parcel.readString());
            emvTransInfo2.setExpiry(parcel.readString());
            emvTransInfo2.setAppLabel(parcel.readString());
            return emvTransInfo2;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newInfoArray(i);
        }
    };
    /**
     * The order in which fields are declared differs from the parcel order and has no effect on
     * it.
     */
    private String appLabel;
    private int transType;
    private String terminalId;
    private int amount;
    private int currency;
    private String track2;
    private String track3;
    private String expiry;

    public void setAmount(int i) {
        this.amount = i;
    }

    public void setAppLabel(String str) {
        this.appLabel = str;
    }

    public void setCurrency(int i) {
        this.currency = i;
    }

    public void setExpiry(String str) {
        this.expiry = str;
    }

    public void setTerminalId(String str) {
        this.terminalId = str;
    }

    public void setTrack2(String str) {
        this.track2 = str;
    }

    public void setTrack3(String str) {
        this.track3 = str;
    }

    public void setTransType(int i) {
        this.transType = i;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.terminalId);
        parcel.writeInt(this.transType);
        parcel.writeInt(this.amount);
        parcel.writeInt(this.currency);
        parcel.writeString(this.track2);
        parcel.writeString(this.track3);
        parcel.writeString(this.expiry);
        parcel.writeString(this.appLabel);
    }
}
