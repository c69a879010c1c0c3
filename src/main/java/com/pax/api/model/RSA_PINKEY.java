/*
 * Converts an RSA key record to and from a 273-byte little-endian layout. The fields are a 4-byte
 * modulus length, a 256-byte modulus, a 4-byte exponent, one length byte and 8 random bytes
 * (4+256+4+1+8).
 */
package com.pax.api.model;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RSA_PINKEY {
    public int modlen;
    public byte[] mod = new byte[256];
    public byte[] exp = new byte[4];
    public byte iccrandomlen;
    public byte[] iccrandom = new byte[8];

    public void serialFromBuffer(byte[] buffer) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        modlen = byteBuffer.getInt();
        // The read fills all 256 bytes whatever modlen holds; modlen is not used to size it.
        byteBuffer.get(mod);
        byteBuffer.get(exp);
        iccrandomlen = byteBuffer.get();
        byteBuffer.get(iccrandom);
    }

    public byte[] serialToBuffer() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1024);
        ((Buffer) byteBuffer).clear();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(modlen);
        // Each array is written at its current length, so assigning a differently sized array
        // would shift the layout that serialFromBuffer expects.
        byteBuffer.put(mod);
        byteBuffer.put(exp);
        byteBuffer.put(iccrandomlen);
        byteBuffer.put(iccrandom);
        ((Buffer) byteBuffer).flip();
        byte[] data = new byte[byteBuffer.limit()];
        byteBuffer.get(data);
        return data;
    }

}
