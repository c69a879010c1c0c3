package com.dralero.dev.externalpinpad;

import static org.junit.Assert.assertArrayEquals;

import com.dralero.mid.util.M3HexUtil;

import org.junit.Test;

public class ExternalPINpadUtilTest {

    @Test
    public void authCodeIsTheDesRetailMacOfTheZeroPaddedMessage() throws Exception {
        byte[] key = M3HexUtil.hexStringToByte("0123456789ABCDEFFEDCBA9876543210");
        // Parts of 2, 1 and 7 bytes make a 10-byte message, padded with zeros to 16 bytes, two DES
        // blocks.
        byte[] mac = ExternalPINpadUtil.getAuthCode(key, new byte[] {0x31, 0x32}, new byte[] {0x33},
                new byte[] {0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3A});
        // CBC-DES with the left key, then DES-decrypt with the right and encrypt with the left (computed with openssl)
        assertArrayEquals(M3HexUtil.hexStringToByte("928EF26506879CB7"), mac);
    }

    @Test
    public void textMapsGlyphsToTheirCodesAndEndsWith80() throws Exception {
        // 元 maps to a single code byte, then 0x80 ends the text and zeros fill it to 8 bytes;
        // passing false leaves the 0x80 out.
        assertArrayEquals(M3HexUtil.hexStringToByte("3132878000000000"), ExternalPINpadUtil.formartStr("12元"));
        assertArrayEquals(M3HexUtil.hexStringToByte("3132330000000000"), ExternalPINpadUtil.formartStr("123", false));
    }
}
