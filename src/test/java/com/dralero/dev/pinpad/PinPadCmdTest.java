package com.dralero.dev.pinpad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinPadCmdTest {

    @Test
    public void macDataIsPaddedToWholeBlocks() throws Exception {
        GetMacCmd cmd = new GetMacCmd();
        // DATA_FORMAT_80 appends 0x80 and zeros to fill a whole 8-byte block. Three data bytes
        // become 8, after the 3-byte header.
        cmd.setData(new byte[] {1, 2, 3}, GetMacCmd.DATA_FORMAT_80);
        assertArrayEquals(new byte[] {(byte) 0x80, 0, 0, 1, 2, 3, (byte) 0x80, 0, 0, 0, 0}, cmd.getCmd());

        cmd = new GetMacCmd();
        // Eight bytes already fill a block, so NOTENOUGH_00 adds nothing.
        cmd.setData(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, GetMacCmd.DATA_FORMAT_NOTENOUGH_00);
        cmd.setUseSm4(true);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8}, cmd.getCmd());
    }

    @Test
    public void macRandomIsSentOnlyWhenTheModuleComputes() {
        GetMacCmd cmd = new GetMacCmd();
        cmd.setUseSm4(true);
        // MODE_DEFINE sends mode, key id, type, random, then data. MODE_DEFAULT drops the random.
        cmd.setMode(GetMacCmd.MODE_DEFINE);
        cmd.setwKeyID((byte) 2);
        cmd.setType(GetMacCmd.TYPE_X919);
        cmd.setRandom(new byte[] {9, 9});
        cmd.setData(new byte[] {7});
        assertArrayEquals(new byte[] {1, 2, 2, 9, 9, 7}, cmd.getCmd());

        cmd.setMode(GetMacCmd.MODE_DEFAULT);
        assertArrayEquals(new byte[] {0, 2, 2, 7}, cmd.getCmd());
    }

    @Test
    public void versionTextEndsAtTheFirstZeroByte() {
        PINPadVersion version = new PINPadVersion();
        // Text stops at the first zero byte and later bytes are ignored. An unset version reads as
        // an empty string.
        version.setAppSoftVer(new byte[] {'V', '1', '.', '2', 0, 0, 'x', 0});
        assertEquals("V1.2", version.getAppSoftVer());
        assertEquals("", version.getBootSoftVer());
    }
}
