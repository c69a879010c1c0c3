/*
 * Parcelable bundle of inputs for a card transaction, carried between processes as a flat sequence
 * of values. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order with the same types, because a Parcel stores no field names, so one extra or missing value
 * shifts everything after it. Booleans travel as ints 1 or 0, and the two enums travel as small
 * int codes, with -1 for null.
 */
package com.renletro.emv2;

import android.os.Parcel;
import android.os.Parcelable;

public class CardTransactionParams implements Parcelable {

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel writes them, then
     * maps the two trailing int codes back to enum values.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public CardTransactionParams createFromParcel(Parcel parcel) {
            CardTransactionParams params = new CardTransactionParams();
            params.setCardNo(parcel.readString());
            // keyIndex is a single byte on the wire, matching writeByte on the writing side.
            params.setKeyIndex(parcel.readByte());
            params.setTrack2(parcel.readString());
            params.setTrack3(parcel.readString());
            params.setExpiryDate(parcel.readString());
            // These five flags are true only for 1; writeToParcel writes only 1 or 0, so this
            // agrees with the non-zero test used for needCvm and preAuth.
            params.setPinRequired(parcel.readInt() == 1);
            params.setSignatureRequired(parcel.readInt() == 1);
            params.setForceOnline(parcel.readInt() == 1);
            params.setAllowFallback(parcel.readInt() == 1);
            params.setReversal(parcel.readInt() == 1);
            params.setAmount(parcel.readInt());
            params.setCurrencyCode(parcel.readInt());
            params.setTimeout(parcel.readInt());
            params.setRetryLimit(parcel.readInt());
            params.setMaxAmount(parcel.readInt());
            params.setMinAmount(parcel.readInt());
            params.setMerchantName(parcel.readString());
            params.setNeedCvm(parcel.readInt() != 0);
            params.setPreAuth(parcel.readInt() != 0);
            params.setSequence(parcel.readInt());
            params.setRemark(parcel.readString());
            // The code mapping must mirror writeToParcel: for example, QPBOC is written as 3 and 3
            // reads back as QPBOC. A -1 written for a null processType, or any other unknown code,
            // hits default and leaves processType null.
            switch (parcel.readInt()) {
                case 0:
                    params.setProcessType(EmvProcessType.SIMPLE);
                    break;
                case 1:
                    params.setProcessType(EmvProcessType.PBOC);
                    break;
                case 2:
                    params.setProcessType(EmvProcessType.ECASH);
                    break;
                case 3:
                    params.setProcessType(EmvProcessType.QPBOC);
                    break;
                case 4:
                    params.setProcessType(EmvProcessType.QPBOC_ONLINE);
                    break;
                case 5:
                    params.setProcessType(EmvProcessType.EC_QUERY);
                    break;
                default:
                    break;
            }
            // 0 gives ICC and 1 gives PICC; -1 for a null medium, or any other code, leaves medium
            // null.
            switch (parcel.readInt()) {
                case 0:
                    params.setMedium(CardMedium.ICC);
                    break;
                case 1:
                    params.setMedium(CardMedium.PICC);
                default:
                    break;
            }
            return params;
        }

        @Override
        public CardTransactionParams[] newArray(int i) {
            return new CardTransactionParams[i];
        }
    };

    /**
     * These flags have no getters here; they are written out as ints by writeToParcel.
     */
    private boolean allowFallback;
    private boolean forceOnline;
    private boolean pinRequired;
    private boolean signatureRequired;
    private boolean reversal;

    /**
     * Both enum fields start out null, and a null value round-trips through the parcel as code -1.
     */
    private EmvProcessType processType;
    private CardMedium medium;

    private String cardNo;
    private byte keyIndex;
    private String track2;
    private String track3;
    private String expiryDate;

    /**
     * Amounts and limits are plain ints with no unit conversion or range check here, and maxAmount
     * is never compared with minAmount.
     */
    private int amount;
    private int currencyCode;
    private int timeout;
    private int retryLimit;
    private int maxAmount;
    private int minAmount;
    private String merchantName;

    private boolean needCvm;
    private boolean preAuth;
    private int sequence;
    private String remark;


    public void setKeyIndex(byte keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMedium(CardMedium medium) {
        this.medium = medium;
    }

    public void setProcessType(EmvProcessType processType) {
        this.processType = processType;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPinRequired(boolean pinRequired) {
        this.pinRequired = pinRequired;
    }

    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setAllowFallback(boolean allowFallback) {
        this.allowFallback = allowFallback;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public void setReversal(boolean reversal) {
        this.reversal = reversal;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setNeedCvm(boolean needCvm) {
        this.needCvm = needCvm;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setPreAuth(boolean preAuth) {
        this.preAuth = preAuth;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This field order is the wire format; any change must be made the same way in
        // createFromParcel.
        parcel.writeString(cardNo);
        parcel.writeByte(keyIndex);
        parcel.writeString(track2);
        parcel.writeString(track3);
        parcel.writeString(expiryDate);
        // Booleans become 1 or 0 because the reader tests the int it reads back.
        parcel.writeInt(pinRequired ? 1 : 0);
        parcel.writeInt(signatureRequired ? 1 : 0);
        parcel.writeInt(forceOnline ? 1 : 0);
        parcel.writeInt(allowFallback ? 1 : 0);
        parcel.writeInt(reversal ? 1 : 0);
        parcel.writeInt(amount);
        parcel.writeInt(currencyCode);
        parcel.writeInt(timeout);
        parcel.writeInt(retryLimit);
        parcel.writeInt(maxAmount);
        parcel.writeInt(minAmount);
        parcel.writeString(merchantName);
        parcel.writeInt(needCvm ? 1 : 0);
        parcel.writeInt(preAuth ? 1 : 0);
        parcel.writeInt(sequence);
        parcel.writeString(remark);
        // Null is written as -1 so that the reader still finds an int in this position, and its
        // default case leaves the field null.
        if (processType == null) {
            parcel.writeInt(-1);
        } else switch (processType) {
            case SIMPLE:
                parcel.writeInt(0);
                break;
            case PBOC:
                parcel.writeInt(1);
                break;
            case ECASH:
                parcel.writeInt(2);
                break;
            case QPBOC:
                parcel.writeInt(3);
                break;
            case QPBOC_ONLINE:
                parcel.writeInt(4);
                break;
            case EC_QUERY:
                parcel.writeInt(5);
                break;
            default:
                break;
        }

        if (medium == null) {
            parcel.writeInt(-1);
        } else switch (medium) {
            case ICC:
                parcel.writeInt(0);
                break;
            case PICC:
                parcel.writeInt(1);
                break;
            default:
                break;
        }
    }
}
