/*
 * The constructor parses the first object, and nextObject moves the position past its value and
 * parses again. A failed parse clears mValid, after which nextObject does nothing, so the walk
 * stops for good at the first malformed or truncated object.
 */
package com.pos.sdk.utils;

// Walks the BER-TLV objects of a buffer one after another: tag (one or more bytes), length (short or 0x81/0x82
// long form), value. The current object is valid while it lies whole inside the buffer.
public class PosTlv {
    private final byte[] mBuf;
    private final int mEnd;
    private int mPos;
    private int mTag;
    private int mValueOffset;
    private int mValueLen;
    private boolean mValid;

    public PosTlv(byte[] buf) {
        this(buf, 0, buf == null ? 0 : buf.length);
    }

    public PosTlv(byte[] buf, int offset, int len) {
        mBuf = buf;
        // The end is clipped to the array, so a len reaching past the buffer is cut to its length.
        mEnd = buf == null ? 0 : Math.min(buf.length, offset + len);
        mPos = offset;
        parse();
    }

    private void parse() {
        mValid = false;
        int p = mPos;
        if (mBuf == null || p >= mEnd) {
            return;
        }
        int tag = mBuf[p++] & 0xFF;
        // When the low five bits are all set, more tag bytes follow, each appended while its top
        // bit is set: 9F 02 gives tag 0x9F02.
        if ((tag & 0x1F) == 0x1F) {
            int b;
            do {
                if (p >= mEnd) {
                    return;
                }
                b = mBuf[p++] & 0xFF;
                tag = (tag << 8) | b;
            } while ((b & 0x80) != 0);
        }
        if (p >= mEnd) {
            return;
        }
        int len = mBuf[p++] & 0xFF;
        // The long form counts its length bytes in the low bits, at most two: 81 C8 gives 200 and
        // 82 01 00 gives 256, while 0x80 is refused.
        if (len > 0x80) {
            int n = len & 0x7F;
            if (n > 2 || p + n > mEnd) {
                return;
            }
            len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (mBuf[p++] & 0xFF);
            }
        } else if (len == 0x80) {
            return;
        }
        if (p + len > mEnd) {
            return;
        }
        mTag = tag;
        mValueOffset = p;
        mValueLen = len;
        mValid = true;
    }

    public boolean isValidObject() {
        return mValid;
    }

    public int getTag() {
        return mValid ? mTag : -1;
    }

    public byte[] getData() {
        if (!mValid) {
            return null;
        }
        byte[] data = new byte[mValueLen];
        System.arraycopy(mBuf, mValueOffset, data, 0, mValueLen);
        return data;
    }

    public void nextObject() {
        if (mValid) {
            // The next object's tag begins where this object's value ends.
            mPos = mValueOffset + mValueLen;
            parse();
        }
    }
}
