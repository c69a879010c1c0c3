package com.dralero.dev.magcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MagCardTrackDataTest {

    /**
     * Each track is preceded by one length byte. Keep tracks ASCII and under 128 chars so each
     * prefix stays one byte after getBytes.
     */
    private static byte[] tracks(String... tracks) {
        StringBuilder sb = new StringBuilder();
        for (String t : tracks) {
            sb.append((char) t.length()).append(t);
        }
        return sb.toString().getBytes();
    }

    @Test
    public void splitsTheLengthPrefixedTracksByMode() {
        MagCardTrackData all = new MagCardTrackData(MagCardCmd.MODE_NONE_ENCRYPT_ALL, true,
                tracks("%B6222^ZHANG^2512?", ";6222021234567890=2512?", "996222021234567890=156"));
        assertEquals("%B6222^ZHANG^2512?", new String(all.getFirstTrackData()));
        assertEquals(";6222021234567890=2512?", new String(all.getSecondTrackData()));
        assertEquals("996222021234567890=156", new String(all.getThirdTrackData()));
        assertEquals("6222021234567890", all.getCardNumber());

        // This mode carries no first track, so the first entry is read as track two. An empty
        // track comes back null, not as an empty array.
        MagCardTrackData noFirst = new MagCardTrackData(MagCardCmd.MODE_NONE_ENCRYPT_SECOND_AND_THIRD, false,
                tracks("6222=2512", ""));
        assertNull(noFirst.getFirstTrackData());
        assertEquals("6222=2512", new String(noFirst.getSecondTrackData()));
        assertNull(noFirst.getThirdTrackData());

        // In the encrypting mode the clear second track is not returned.
        MagCardTrackData encrypted = new MagCardTrackData(MagCardCmd.MODE_ENCRYPT_SECOND_AND_THIRD, false,
                tracks("6222=2512", ""));
        assertNull(encrypted.getSecondTrackData());
    }

    @Test
    public void packsSecondAndThirdTrackAsPaddedBcd() {
        MagCardTrackData data = new MagCardTrackData(MagCardCmd.MODE_NONE_ENCRYPT_SECOND_AND_THIRD, false,
                tracks("6222=2512", "996222=1"));
        // len 09, "6222D2512" + F, len 08, "996222D1", then 90 00.. up to a multiple of 8 bytes
        assertArrayEquals(new byte[] {0x09, 0x62, 0x22, (byte) 0xD2, 0x51, 0x2F, 0x08, (byte) 0x99, 0x62, 0x22,
                (byte) 0xD1, (byte) 0x90, 0, 0, 0, 0}, data.getTrackDataEncrypeData());
    }
}
