package com.pos.sdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PosTlvTest {

    @Test
    public void walksNestedObjectsWithMultiByteTagsAndLongLengths() {
        // This builds 70 81 86 { 9F 26 81 82 <130 bytes> } 5A 01 11. A length over 127 uses the
        // 0x81 form, with one length byte following.
        byte[] value = new byte[130];
        value[129] = 0x27;
        byte[] inner = new byte[4 + 130];
        inner[0] = (byte) 0x9F;
        inner[1] = 0x26;
        inner[2] = (byte) 0x81;
        inner[3] = (byte) 130;
        System.arraycopy(value, 0, inner, 4, 130);
        byte[] buf = new byte[3 + inner.length + 3];
        buf[0] = 0x70;
        buf[1] = (byte) 0x81;
        buf[2] = (byte) inner.length;
        System.arraycopy(inner, 0, buf, 3, inner.length);
        buf[buf.length - 3] = 0x5A;
        buf[buf.length - 2] = 0x01;
        buf[buf.length - 1] = 0x11;

        PosTlv outer = new PosTlv(buf);
        assertTrue(outer.isValidObject());
        assertEquals(0x70, outer.getTag());
        // getData returns only the value, so the nested object is parsed by a new PosTlv over it.
        PosTlv nested = new PosTlv(outer.getData());
        assertEquals(0x9F26, nested.getTag());
        assertArrayEquals(value, nested.getData());
        // nextObject skips the whole outer object, value included, to reach the 5A after it.
        outer.nextObject();
        assertEquals(0x5A, outer.getTag());
        assertArrayEquals(new byte[] {0x11}, outer.getData());
        outer.nextObject();
        assertFalse(outer.isValidObject());

        // an object whose length runs past the given range is not valid
        PosTlv cut = new PosTlv(buf, buf.length - 3, 2);
        assertFalse(cut.isValidObject());
    }
}
