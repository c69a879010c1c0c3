package com.dralero.mid.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class M3HexUtilTest {

    @Test
    public void hexAndBcdConvertBothWays() {
        byte[] bytes = {0x01, (byte) 0xAB, 0x7F, (byte) 0xF0};
        assertArrayEquals(bytes, M3HexUtil.hexStringToByte("01ab7ff0"));
        assertEquals("01AB7FF0", M3HexUtil.bcd2str(bytes));
        assertEquals(0x01AB7FF0, M3HexUtil.bytes2int(bytes));
        assertArrayEquals(bytes, M3HexUtil.int2bytes(0x01AB7FF0));
        assertArrayEquals(new byte[] {(byte) 0xF0, 0x7F, (byte) 0xAB, 0x01}, M3HexUtil.overTurnBytes(bytes));
    }
}
