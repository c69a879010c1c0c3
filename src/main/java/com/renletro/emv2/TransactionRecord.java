/*
 * Parcelable record of transaction data that moves between processes by writing its 25 fields in a
 * fixed order and reading them back in the same order. Amounts, balances, time and date are longs
 * while counters and codes are ints. Each reader call must use the same type as its writer,
 * because a Parcel keeps values only by position and size. The class has setters only, so its
 * values are read back just through serialization.
 */
package com.renletro.emv2;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionRecord implements Parcelable {

    /**
     * Reads fields in writeToParcel's order: one string, two ints, four longs, nine ints, two
     * longs, then seven strings.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public TransactionRecord createFromParcel(Parcel parcel) {
            TransactionRecord record = new TransactionRecord();
            record.setTerminalId(parcel.readString());
            record.setCode(parcel.readInt());
            record.setLevel(parcel.readInt());
            // readLong must pair with writeLong; reading this value as an int would consume only
            // part of it and shift every later field.
            record.setAmount(parcel.readLong());
            record.setBalance(parcel.readLong());
            record.setTime(parcel.readLong());
            record.setDate(parcel.readLong());
            record.setCount(parcel.readInt());
            record.setMode(parcel.readInt());
            record.setStatus(parcel.readInt());
            record.setChannel(parcel.readInt());
            record.setRetryCount(parcel.readInt());
            record.setTimeout(parcel.readInt());
            record.setPinLength(parcel.readInt());
            record.setCvmType(parcel.readInt());
            record.setSlot(parcel.readInt());
            // minAmount and maxAmount come after slot, not beside amount, because that is where
            // writeToParcel puts them.
            record.setMinAmount(parcel.readLong());
            record.setMaxAmount(parcel.readLong());
            // Any of these strings may be null; readString gives back null where writeString wrote
            // one.
            record.setCardNo(parcel.readString());
            record.setTrack1(parcel.readString());
            record.setTrack2(parcel.readString());
            record.setTrack3(parcel.readString());
            record.setPan(parcel.readString());
            record.setExpiry(parcel.readString());
            record.setSerial(parcel.readString());
            return record;
        }

        @Override
        public TransactionRecord[] newArray(int size) {
            return new TransactionRecord[size];
        }
    };

    private String terminalId;
    private int code;
    private int level;
    /**
     * Money and time values are longs, so they keep their full 64-bit range across the parcel.
     */
    private long amount;
    private long balance;
    private long time;
    private long date;
    private int count;
    private int mode;
    private int status;
    private int channel;
    private int retryCount;
    private int timeout;
    private int pinLength;
    private int cvmType;
    private int slot;
    /**
     * The amount limits are stored here only; they are not compared with amount or with each
     * other.
     */
    private long minAmount;
    private long maxAmount;
    private String cardNo;
    private String track1;
    private String track2;
    private String track3;
    private String pan;
    private String expiry;
    private String serial;


    public void setCode(int code) {
        this.code = code;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMinAmount(long minAmount) {
        this.minAmount = minAmount;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public void setCvmType(int cvmType) {
        this.cvmType = cvmType;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // This order defines the wire layout that CREATOR reads back; a new field has to go in at
        // the same position in both methods.
        parcel.writeString(terminalId);
        parcel.writeInt(code);
        parcel.writeInt(level);
        parcel.writeLong(amount);
        parcel.writeLong(balance);
        parcel.writeLong(time);
        parcel.writeLong(date);
        parcel.writeInt(count);
        parcel.writeInt(mode);
        parcel.writeInt(status);
        parcel.writeInt(channel);
        parcel.writeInt(retryCount);
        parcel.writeInt(timeout);
        parcel.writeInt(pinLength);
        parcel.writeInt(cvmType);
        parcel.writeInt(slot);
        // The two limits are written after the nine ints, which is why the reader takes them after
        // slot.
        parcel.writeLong(minAmount);
        parcel.writeLong(maxAmount);
        // The seven strings close the layout; writeString accepts null and marks it so the reader
        // can return null.
        parcel.writeString(cardNo);
        parcel.writeString(track1);
        parcel.writeString(track2);
        parcel.writeString(track3);
        parcel.writeString(pan);
        parcel.writeString(expiry);
        parcel.writeString(serial);
    }
}
