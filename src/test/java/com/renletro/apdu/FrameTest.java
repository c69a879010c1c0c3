package com.renletro.apdu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.renletro.bluetooth.BluetoothSession;
import com.renletro.socket.Connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    private static DataInputStream stream(byte[] bytes) {
        return new DataInputStream(new ByteArrayInputStream(bytes));
    }

    @Test
    public void samFrameHasLittleEndianLengthAndReadsBack() throws Exception {
        // The length 5 counts command, status and three body bytes, and it is written low byte
        // first as 05 00. The checksum byte follows uncounted, as given.
        byte[] encoded = new Frame().setCommand((byte) 0x91).setStatus((byte) 0)
                .setBody((byte) 1, (byte) 2, (byte) 3).setChecksum((byte) 0x91).encode();
        assertArrayEquals(new byte[]{0x55, (byte) 0xAA, 5, 0, (byte) 0x91, 0, 1, 2, 3, (byte) 0x91}, encoded);

        Frame parsed = new Frame();
        parsed.decode(encoded);
        assertEquals((byte) 0x91, parsed.getCommand());
        assertArrayEquals(new byte[]{1, 2, 3}, parsed.getBody());

        // Connection.read parses the same bytes from a stream, and passing null for the other two
        // arguments works on this path.
        Frame read = Connection.read(null, stream(encoded), null);
        assertArrayEquals(encoded, read.encode());
    }

    @Test
    public void jsonFrameCarriesItsBodyAsJsonText() throws Exception {
        // put returns the frame, so calls chain. get2 keeps JSON types, so STEP comes back as the
        // number 2.
        JsonFrame sent = new JsonFrame().put("ID_NUMBER", "110101199001011234").put("STEP", 2);
        JsonFrame received = new JsonFrame();
        received.setBody(sent.getBody());
        assertEquals("110101199001011234", received.get2("ID_NUMBER"));
        assertEquals(2, received.get2("STEP"));

        // getCode reads CODE from the HEAD object.
        received.setBody("{\"HEAD\":{\"CODE\":7}}".getBytes("UTF-8"));
        assertEquals(Integer.valueOf(7), received.getCode());
    }

    @Test
    public void bluetoothFrameLengthIsBigEndianAndCountsTheWholeFrame() throws Exception {
        // The big-endian length 00 07 counts the whole 7-byte frame, header included, so reading
        // stops before the 0x55 after it. getBody returns that whole frame.
        byte[] frame = {(byte) 0xAA, (byte) 0xAA, 0, 7, 0x11, 0x22, 0x33};
        byte[] next = {0x55};
        byte[] both = new byte[frame.length + next.length];
        System.arraycopy(frame, 0, both, 0, frame.length);
        System.arraycopy(next, 0, both, frame.length, next.length);

        assertArrayEquals(frame, BluetoothSession.of(stream(both), null).readFrame().getBody());
    }
}
