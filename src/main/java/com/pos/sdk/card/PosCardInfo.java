/*
 * Holds a card's category, type, channel, serial-number bytes and attribute bytes, and carries
 * them across Android Parcels. writeToParcel writes the three ints and then the two byte arrays in
 * a fixed order. Both CREATOR.createFromParcel and readFromParcel read them back in that same
 * order, so a change to one side must be made in all three. The copy constructor and copyFrom
 * duplicate the arrays, while the field constructor keeps the caller's arrays.
 */
package com.pos.sdk.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

import java.util.Arrays;

public class PosCardInfo implements Parcelable {
    public int mCategory = 0;
    public int mCardType = 0;
    public int mCardChannel = 0;
    public byte[] mSerialNum = null;
    public byte[] mAttribute = null;

    /**
     * Android uses this to rebuild instances that were sent through a Parcel, such as over Binder.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        public PosCardInfo createFromParcel(Parcel parcel)
        {
            int category = parcel.readInt();
            int cardType = parcel.readInt();
            int cardChannel = parcel.readInt();
            byte[] serialNum = parcel.createByteArray();
            byte[] attribute = parcel.createByteArray();
            PosCardInfo posCardInfo = new PosCardInfo(category, cardType, cardChannel, serialNum, attribute);
            return posCardInfo;
        }

        public PosCardInfo[] newArray(int size){
            return new PosCardInfo[size];
        }
    };

    /**
     * The arrays are stored by reference, so later changes the caller makes to them show through
     * here.
     */
    public PosCardInfo(int category, int cardType, int cardChannel, byte[] serialNum, byte[] attribute) {
        this.mCategory = category;
        this.mCardType = cardType;
        this.mCardChannel = cardChannel;
        this.mSerialNum = serialNum;
        this.mAttribute = attribute;
    }

    public PosCardInfo(PosCardInfo copy)
    {
        this.mCategory = copy.mCategory;
        this.mCardType = copy.mCardType;
        this.mCardChannel = copy.mCardChannel;
        // A null array stays null, and a non-null array becomes an independent copy.
        if (copy.mSerialNum != null)
            this.mSerialNum = Arrays.copyOf(copy.mSerialNum, copy.mSerialNum.length);
        if (copy.mAttribute != null) {
            this.mAttribute = Arrays.copyOf(copy.mAttribute, copy.mAttribute.length);
        }
    }

    public PosCardInfo() {
        this.mCategory = 0;
        this.mCardType = 0;
        this.mCardChannel = 0;
        this.mSerialNum = null;
        this.mAttribute = null;
    }

    public void copyFrom(PosCardInfo other)
    {
        this.mCategory = other.mCategory;
        this.mCardType = other.mCardType;
        this.mCardChannel = other.mCardChannel;
        // When other's array is null, this object's current array is left as it is rather than
        // cleared.
        if (other.mSerialNum != null)
            this.mSerialNum = Arrays.copyOf(other.mSerialNum, other.mSerialNum.length);
        if (other.mAttribute != null)
            this.mAttribute = Arrays.copyOf(other.mAttribute, other.mAttribute.length);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel)
    {
        this.mCategory = parcel.readInt();
        this.mCardType = parcel.readInt();
        this.mCardChannel = parcel.readInt();
        // Parcel.createByteArray returns null for an array written as null, so null fields survive
        // the round trip.
        this.mSerialNum = parcel.createByteArray();
        this.mAttribute = parcel.createByteArray();
    }

    public String toString()
    {
        StringBuilder info = new StringBuilder();
        info.append("PosCardInfo:");
        info.append("mCategory= ").append(this.mCategory).append(", ");
        info.append("mCardType= ").append(this.mCardType).append(", ");
        info.append("mCardChannel= ").append(this.mCardChannel).append(", ");
        info.append("mSerialNum= ").append(PosUtils.bytesToHexString(this.mSerialNum)).append(", ");
        info.append("mAttribute= ").append(PosUtils.bytesToHexString(this.mAttribute));

        return info.toString();
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(this.mCategory);
        parcel.writeInt(this.mCardType);
        parcel.writeInt(this.mCardChannel);
        // writeByteArray records the length first, which lets the reader rebuild arrays of any
        // size, including empty ones.
        parcel.writeByteArray(this.mSerialNum);
        parcel.writeByteArray(this.mAttribute);
    }
}
