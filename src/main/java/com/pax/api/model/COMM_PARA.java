/*
 * Copies ten one-byte communication settings to and from a flat byte array, one byte per field in
 * declaration order. serialToBuffer therefore always returns 10 bytes, and serialFromBuffer reads
 * that same layout back.
 */
package com.pax.api.model;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class COMM_PARA {
    public byte DP;
    public byte CHDT;
    public byte DT1;
    public byte DT2;
    public byte HT;
    public byte WT;
    public byte SSETUP;
    public byte DTIMES;
    public byte TimeOut;
    public byte AsMode;

    public void serialFromBuffer(byte[] buffer) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        // Byte order has no effect here, since only single bytes are read. A buffer shorter than
        // 10 bytes throws BufferUnderflowException.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        DP = byteBuffer.get();
        CHDT = byteBuffer.get();
        DT1 = byteBuffer.get();
        DT2 = byteBuffer.get();
        HT = byteBuffer.get();
        WT = byteBuffer.get();
        SSETUP = byteBuffer.get();
        DTIMES = byteBuffer.get();
        TimeOut = byteBuffer.get();
        AsMode = byteBuffer.get();
    }

    public byte[] serialToBuffer() {
        // The 1024-byte buffer is far larger than the 10 bytes written. After the flip below, the
        // limit equals the written position, so only those 10 bytes are copied out.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1024);
        ((Buffer) byteBuffer).clear();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(DP);
        byteBuffer.put(CHDT);
        byteBuffer.put(DT1);
        byteBuffer.put(DT2);
        byteBuffer.put(HT);
        byteBuffer.put(WT);
        byteBuffer.put(SSETUP);
        byteBuffer.put(DTIMES);
        byteBuffer.put(TimeOut);
        byteBuffer.put(AsMode);
        ((Buffer) byteBuffer).flip();
        byte[] data = new byte[byteBuffer.limit()];
        byteBuffer.get(data);
        return data;
    }
}
