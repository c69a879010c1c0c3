package com.symevan.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symevan.Settings;

import org.junit.Test;

public class M1HelperTest {

    @Test
    public void buildsMifareCommandsAsSpacedHexAndPadsBlockData() {
        // Block 10 appears as the single lowercase hex byte 0a.
        assertEquals("03 04 02 0a", M1Helper.getReadBlockCommand(10));
        assertEquals("0a 04 01 0b 01 ff ff ff ff ff ff", M1Helper.getCheckPWDCommand(1, M1Helper.PWD_TYPE_0B, "ff ff ff ff ff ff"));
        try {
            // Key type "0c" must be refused with IllegalArgumentException, whatever the key text.
            M1Helper.getCheckPWDCommand(1, "0c", "ffffffffffff");
            throw new AssertionError("a key type other than 0a/0b must be refused");
        } catch (IllegalArgumentException expected) {
            // refused
        }

        // A one-element array lets the anonymous Settings hand the last command back to the test.
        final String[] sent = new String[1];
        Settings reader = new Settings() {
            @Override
            public String getDataWithCipherCode(String command) {
                sent[0] = command;
                return "00";
            }
        };

        assertTrue(M1Helper.writeBlock(reader, 4, "11 22"));
        // The two given bytes are followed by 14 zero bytes, filling a 16-byte block.
        assertEquals("13 04 03 04 11 22 00 00 00 00 00 00 00 00 00 00 00 00 00 00", sent[0]);
    }
}
