package com.dralero.mid.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexAndBitmapTest {

    @Test
    public void hexAndBcdConvertBothWays() {
        byte[] bytes = {0x01, (byte) 0xAB, 0x7F, (byte) 0xF0};
        assertArrayEquals(bytes, M3HexUtil.hexStringToByte("01ab7ff0"));
        assertEquals("01AB7FF0", M3HexUtil.bcd2str(bytes));
        // bytes2int is big-endian: the first byte is the most significant.
        assertEquals(0x01AB7FF0, M3HexUtil.bytes2int(bytes));
        assertArrayEquals(bytes, M3HexUtil.int2bytes(0x01AB7FF0));
        // overTurnBytes reverses the byte order.
        assertArrayEquals(new byte[] {(byte) 0xF0, 0x7F, (byte) 0xAB, 0x01}, M3HexUtil.overTurnBytes(bytes));
    }

    @Test
    public void printerBitmapPacksEightDarkDotsPerByteByRowOrByColumn() {
        int dark = 0xFF000000, light = 0xFFFFFFFF;
        // Indexed [x][y]: 16 columns of 8 dots each.
        int[][] dots = new int[16][8];
        for (int[] column : dots) {
            java.util.Arrays.fill(column, light);
        }
        dots[0][0] = dark;
        dots[9][1] = dark;
        BitMapHandler handler = new BitMapHandler();

        // Row packing: 2 and 1 are the width and height in 8-dot units. Each dot row takes 2 bytes
        // with the leftmost dot in the high bit, so (0,0) gives 0x80 in data byte 0 and (9,1)
        // gives 0x40 in byte 3. The output ends with 1D 2F 00.
        byte[] rows = new byte[23];
        System.arraycopy(new byte[] {0x1D, 0x2C, 2, 1, (byte) 0x80, 0, 0, 0x40}, 0, rows, 0, 8);
        System.arraycopy(new byte[] {0x1D, 0x2F, 0}, 0, rows, 20, 3);
        assertArrayEquals(rows, handler.convertToPrinterData(dots));

        // Column packing: after the 4-byte header, each column takes one byte with the top dot in
        // the high bit. Column 0 is 0x80, column 9 is 0x40, and there is no trailer.
        byte[] columns = new byte[20];
        System.arraycopy(new byte[] {0x1D, 0x2A, 2, 1, (byte) 0x80}, 0, columns, 0, 5);
        columns[4 + 9] = 0x40;
        assertArrayEquals(columns, handler.convertToPrinterDataUpsetdown(dots, 0));
    }
}
