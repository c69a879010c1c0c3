/*
 * Rebuilds CardData objects and typed arrays from a Parcel, both for the Parcelable framework and
 * for CardReaderListenerStub.
 */
package com.renletro.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

final class CardDataCreator implements Parcelable.Creator {
    public CardData[] createArray(int len) {
        return new CardData[len];
    }

    /**
     * Reads in exactly the order CardData.writeToParcel writes: type byte, card number, track1,
     * track2, track3, holder name; swapping any two would shift every later string.
     */
    public CardData readCardData(Parcel parcel) {
        CardData cardData = new CardData();
        cardData.setType(parcel.readByte());
        cardData.setCardNumber(parcel.readString());
        cardData.setTrack1(parcel.readString());
        cardData.setTrack2(parcel.readString());
        cardData.setTrack3(parcel.readString());
        cardData.setHolderName(parcel.readString());
        return cardData;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readCardData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }
}
