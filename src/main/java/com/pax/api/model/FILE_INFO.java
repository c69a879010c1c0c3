/*
 * Maps a 24-byte file record to and from fields. The layout is an id byte, attribute and type
 * bytes, a 17-byte zero-padded name, then a little-endian 4-byte length. Both methods use the same
 * layout, so a record can be read back after writing.
 */
package com.pax.api.model;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FILE_INFO {
    public int fid;
    private byte fidB;
    public byte attr;
    public byte type;
    public String name;
    private byte[] nameByte = new byte[17];
    public int length;

    /**
     * Reads the byte as unsigned. For example, -1 becomes 256 + -1 = 255, so fid ranges from 0 to
     * 255.
     */
    private int toInt(byte b) {
        if (b >= 0) {
            return b;
        } else {
            return 256 + b;
        }
    }

    public void serialFromBuffer(byte[] buffer) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        fidB = byteBuffer.get();
        attr = byteBuffer.get();
        type = byteBuffer.get();
        fid = toInt(fidB);
        byteBuffer.get(nameByte);
        // trim strips the trailing zero padding, so "ABC" followed by 14 zero bytes becomes "ABC".
        name = new String(nameByte).trim();
        length = byteBuffer.getInt();
    }

    public byte[] serialToBuffer() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 2);
        ((Buffer) byteBuffer).clear();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The cast keeps only the low 8 bits, so a fid of 256 is written as 0.
        byteBuffer.put((byte) fid);
        byteBuffer.put(attr);
        byteBuffer.put(type);
        // The name is copied into a fresh zeroed 17-byte array. Longer names are cut off, and
        // shorter or null names are padded with zeros.
        byte[] nameB = new byte[nameByte.length];
        if (name != null) {
            byte[] src = name.getBytes();
            System.arraycopy(src, 0, nameB, 0, Math.min(src.length, nameB.length));
        }
        byteBuffer.put(nameB);
        byteBuffer.putInt(length);
        ((Buffer) byteBuffer).flip();
        byte[] data = new byte[byteBuffer.limit()];
        byteBuffer.get(data);
        return data;
    }
}
