/*
 * Holds one card read (a type byte, a card number, three track strings and a holder name) and
 * writes it into a Parcel so it can cross a Binder call. CardDataCreator rebuilds it by reading
 * the same six fields back through the setters, so the write order here and the read order there
 * must stay identical.
 */
package com.renletro.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

public class CardData implements Parcelable {
    private byte type;
    private String cardNumber;
    private String track1;
    private String track2;
    private String track3;
    private String holderName;

    /**
     * Raw Creator, so createFromParcel returns Object; CardReaderListenerStub casts its result
     * back to CardData.
     */
    public static final Creator CREATOR = new CardDataCreator();

    public void setType(byte type) {
        this.type = type;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.type);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.track1);
        parcel.writeString(this.track2);
        parcel.writeString(this.track3);
        parcel.writeString(this.holderName);
    }
}
