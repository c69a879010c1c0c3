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
        name = new String(nameByte).trim();
        length = byteBuffer.getInt();
    }

    public byte[] serialToBuffer() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 2);
        ((Buffer) byteBuffer).clear();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(fidB);
        byteBuffer.put(attr);
        byteBuffer.put(type);
        byteBuffer.put(nameByte);
        byteBuffer.putInt(length);
        ((Buffer) byteBuffer).flip();
        byte[] data = new byte[byteBuffer.limit()];
        byteBuffer.get(data);
        return data;
    }
}
