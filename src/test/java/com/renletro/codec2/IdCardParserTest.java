package com.renletro.codec2;

import static org.junit.Assert.assertEquals;

import com.renletro.idcard2.ByteStringDecoder;

import org.junit.Test;

import java.util.Map;

public class IdCardParserTest {

    /** The card's text block: fixed-width UCS-2 little-endian fields, padded with spaces. */
    private static void put(byte[] block, int offset, int chars, String value) throws Exception {
        // Padding to the full width makes each field end exactly where the next begins, so a value
        // must not be longer than chars.
        StringBuilder padded = new StringBuilder(value);
        while (padded.length() < chars) {
            padded.append(' ');
        }
        byte[] bytes = padded.toString().getBytes("UTF-16LE");
        System.arraycopy(bytes, 0, block, offset, bytes.length);
    }

    @Test
    public void parsesTheFieldsOfTheCardText() throws Exception {
        // Each offset is the previous one plus twice its character count, e.g. the address at 52
        // spans 35 chars, up to 122.
        byte[] block = new byte[256];
        put(block, 0, 15, "张三");
        // Gender and nation are stored as codes: 1 and 03 become the names checked below.
        put(block, 30, 1, "1");
        put(block, 32, 2, "03");
        put(block, 36, 8, "19900101");
        put(block, 52, 35, "北京市东城区");
        put(block, 122, 18, "11010119900101123X");
        put(block, 158, 15, "北京市公安局");
        put(block, 188, 8, "20100101");
        put(block, 204, 8, "20300101");
        put(block, 220, 18, "");

        Map card = IdCardParser.parseIdCard(block, null);
        assertEquals("张三", card.get("ID_NAME"));
        assertEquals("男", card.get("ID_GENDER_NAME"));
        assertEquals("回族", card.get("ID_NATION_NAME"));
        assertEquals("北京市东城区", card.get("ID_ADDRESS"));
        assertEquals("11010119900101123X", card.get("ID_NUMBER"));
        assertEquals("20300101", card.get("ID_VALID_TO"));

        byte[] name = new byte[30];
        put(name, 0, 15, "张三");
        // decodeUtf16Text drops the trailing space padding.
        assertEquals("张三", ByteStringDecoder.decodeUtf16Text(name));
    }
}
