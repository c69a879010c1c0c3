/*
 * Reads a magnetic card through the platform's magnetic service and decodes a character track from
 * the raw bytes it returns. readRaw first checks that the binder is alive, rebinding if it is not,
 * then asks the service for the card. getText passes a fixed slice of those bytes to decodeTrack.
 * Decoding cuts the slice at a double 0xFF marker, inverts the bits and unpacks parity-checked
 * 5-bit symbols. A result is kept only if it starts with ';' and yields at least four characters.
 */
package com.renletro.device3;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Arrays;

import com.renletro.callback.TextProvider;
import com.renletro.exception2.SunriseException;
import com.renletro.ipc2.WeiposService;
import com.renletro.magnetic.MagneticService;
import com.renletro.magnetic.MagneticServiceStub;

final class MagneticReaderImpl implements TextProvider {
    /**
     * Maps the low four bits of a symbol to its character. Index 11 is the ';' every result must
     * start with, and index 15 is the '?' that stops decoding.
     */
    static final char[] nibbleChars = "0123456789:;<=>?".toCharArray();
    static final char[] charTable = " !\'#$%&\'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_".toCharArray();
    private static final byte[] parityPattern = new byte[] { 1, 0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 0, 0, 1 };
    private static final byte[] parityMask = new byte[parityPattern.length];
    
    static {
        for (int i = 0; i < parityPattern.length; i++)
            parityMask[i] = (byte) ((parityPattern[i] << 4) | i);
    }
    
    /**
     * Returns the index of the first symbol that fails the parity check, or the full length when
     * every symbol passes. A valid symbol never decodes to char 0, so 0 marks only a failure.
     */
    private static int decodedLength(byte[] input) {
        int len = input.length;
        for (int i = 0; i < input.length; i++) {
            if (decodeNibble(input[i]) == 0) {
                len = i;
                break;
            }
        }
        return len;
    }
    
    /**
     * Returns the index of the first pair of adjacent sentinel bytes, or 0 when there is none,
     * which decodeTrack then rejects as too short.
     */
    private static int indexOfSentinel(byte[] input, byte sentinel) {
        int len = 0;
        for (int i = 0; i < input.length - 1; i++) {
            if (input[i] == sentinel && input[i + 1] == sentinel) {
                len = i;
                break;
            }
        }
        return len;
    }
    
    // the high bit of a 5-bit symbol is the parity bit for its low nibble
    private static boolean isValidNibble(int nibble) {
        // Symbols here range from 0 to 31. For example, 0x0B is accepted only if parityPattern[11]
        // is 0, and 0x1B only if it is 1.
        return (nibble >> 4) == parityPattern[nibble & 15];
    }
    
    // reads 5-bit symbols from the bit stream, forwards when from <= to, else backwards
    private static byte[] unpackBits(byte[] in, int from, int to) {
        byte[] out;
        int len, i, j, offset, b, pos;
        if (from <= to) {
            // Trailing bits that do not fill a whole symbol are dropped; for example, 37 bits give
            // 7 symbols.
            len = (to - from) / 5;
            out = new byte[len];
            for (j = 0; j < out.length; j++) {
                offset = from + 5 * j;
                b = 0;
                for (i = 0; i < 5; i++) {
                    pos = offset + i;
                    // Bits are taken most significant first within each byte, so pos 10 is bit 5
                    // of byte 1. The first bit read lands in bit 0 of the symbol.
                    b |= ((in[pos >> 3] >> (7 - (pos & 7))) & 1) << i;
                }
                out[j] = (byte) b;
            }
        } else {
            len = (from - to) / 5;
            out = new byte[len];
            for (j = 0; j < out.length; j++) {
                offset = from - 1 - 5 * j;
                b = 0;
                for (i = 0; i < 5; i++) {
                    pos = offset - i;
                    b |= ((in[pos >> 3] >> (7 - (pos & 7))) & 1) << i;
                }
                out[j] = (byte) b;
            }
        }
        return out;
    }
    
    private static char decodeNibble(int nibble) {
        return isValidNibble(nibble) ? nibbleChars[nibble & 15] : 0;
    }
    
    private static void invertBytes(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ~data[i];
        }
    }
    
    private static String decodeTrack(byte[] src) {
        byte[] data = null;
        byte[] actual = null;
        
        
        int len = indexOfSentinel(src, (byte) 0xFF);
        // Fewer than five bytes before the marker, or no marker at all, cannot hold a result.
        if (len <= 4) return null;
        data = Arrays.copyOf(src, len);
        
        invertBytes(data);
        
        // try every bit offset from the end and keep the longest result
        String s = "";
        for (int i = 0; i < 8; i++) {
            // A slice of at least five bytes gives at least seven symbols, so actual[0] and
            // actual[1] exist. For example, five bytes give 8 symbols at i = 0 and 7 symbols at i
            // = 3.
            actual = unpackBits(data, 8 * data.length - i, 0);
            if (decodeNibble(actual[0]) == ';') {
                if (decodeNibble(actual[1]) != 0) {
                    int decodedLen = decodedLength(actual);
                    StringBuilder sb = new StringBuilder();
                    // Index 0 holds the ';' and is not copied. Copying stops at the first failed
                    // parity check or at '?', and neither is copied.
                    for (int j = 1; j < decodedLen; j++) {
                        char c = decodeNibble(actual[j]);
                        if (c == 0 || c == '?')
                            break;
                        sb.append(c);
                    }
                    if (s.length() < sb.length()) {
                        s = sb.toString();
                    }
                }
            }
        }
        // The forward reading is tried only when no backward offset gave more than four
        // characters. It replaces s whenever it starts with ';', even if the new result is
        // shorter.
        if (s.length() <= 4) {
            actual = unpackBits(data, 0, 8 * data.length);
            if (decodeNibble(actual[0]) == ';') {
                if (decodeNibble(actual[1]) != 0) {
                    int decodedLen = decodedLength(actual);
                    StringBuilder sb = new StringBuilder();
                    for (int j = 1; j < decodedLen; j++) {
                        char c = decodeNibble(actual[j]);
                        if (c == 0 || c == '?')
                            break;
                        sb.append(c);
                    }
                    s = sb.toString();
                }
            }
        }
        return s != null && s.length() >= 4 ? s : null;
    }
    
    private MagneticService service;
    private WeiposSdk platform = (WeiposSdk)WeiposSdk.getInstance();


    protected MagneticReaderImpl() throws SunriseException {
    	if (platform.ensureBound()) bindService();
    }

    
    private void bindService() throws SunriseException {
        WeiposService conn = platform.getConnection();
        
        try {
            IBinder b = conn.getService("service_magnetic");
            
            if (b != null) {
                this.service = MagneticServiceStub.asInterface(b);
                
                if (this.service != null) {
                	this.service.setKey(platform.getPackageName());
                }
            } else {
            	platform.showError(String.format("不支持 %s能力！", "MagneticReader"));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            platform.showError(e.getMessage());
        }
    }
    
    private static String extractTrack2(byte[] raw) {
        // Inputs under 270 bytes are rejected; otherwise bytes 90 to 177 are decoded.
        if (raw.length < 270) return null;
        return decodeTrack(Arrays.copyOfRange(raw, 90, 178));
    }
    
    private void ensureConnected() {
        // When the platform is not bound, the current service reference is kept without being
        // checked.
        if (!platform.ensureBound()) return;

        if(service != null) {
            IBinder binder = service.asBinder();
            // A dead or unresponsive binder is dropped and looked up again; if rebinding finds
            // nothing, the class name is logged.
            if(binder.isBinderAlive() && binder.pingBinder()) {
                return;
            }
        }
        this.service = null;
        bindService();
        if(this.service == null) {
        	platform.logServiceNotFound(getClass().getName());
        }
    }
    
    @Override
    public String getText() {
        byte[] raw = readRaw();
        return raw != null ? extractTrack2(raw) : null;
    }

    public byte[] readRaw() {
        {
        	ensureConnected();
            MagneticService magService = this.service;
            if (magService != null) {
                try {
                    return magService.readCard();
                }
                catch(DeadObjectException e) {
                    e.printStackTrace();
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }
}
