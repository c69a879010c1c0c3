package com.dralero.mid.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dralero.mid.util.M3HexUtil;

import org.junit.Test;

public class TrackDataTest {

    @Test
    public void cardNumberComesFromTrackTwoElseTrackThree() throws Exception {
        TrackData data = new TrackData();
        data.setSecondTrackData(";6222021234567890123=25122010000000000?".getBytes());
        data.setThirdTrackData("996222021234567890123=1561560500050006001013777013000000010000000000=000000000000".getBytes());
        assertEquals("6222021234567890123", data.getCardNo());
        // The masked form keeps the first six and last four digits and stars the nine between, so
        // the length stays 19.
        assertEquals("622202*********0123", data.getPartEncrypedCardNo());

        // With track two gone, the number is read from track three after its two leading digits.
        data.setSecondTrackData(null);
        assertEquals("6222021234567890123", data.getCardNo());
    }

    @Test
    public void packetIsPaddedWith90ThenZeros() {
        TrackData data = new TrackData();
        data.setSecondTrackData("6222=2512".getBytes());
        data.setThirdTrackData("996222=1".getBytes());
        // Each track is a length byte, then BCD digits with '=' as D and F after an odd count.
        // 0x90 follows, and zeros fill to 16 bytes.
        assertArrayEquals(M3HexUtil.hexStringToByte("096222D2512F08996222D19000000000"), data.getPacket());
    }

    @Test
    public void authCodeIsTheDesRetailMacOfStartStopAndMessage() throws Exception {
        byte[] mac = ExternalPINpadUtil.getAuthCode(M3HexUtil.hexStringToByte("0123456789ABCDEFFEDCBA9876543210"),
                new byte[] {0x31, 0x32}, new byte[] {0x33}, new byte[] {0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3A});
        assertArrayEquals(M3HexUtil.hexStringToByte("928EF26506879CB7"), mac);
    }
}
