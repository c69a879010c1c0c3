package com.pax.idcard;

import android.os.Build;
import android.util.Log;

public class IdCardReader {
    private static final String TAG = "IdCardReader";

    private static IdCardReader instance;
    private int retCode = 1;


    static {
        // A load failure is only logged. The native methods then throw UnsatisfiedLinkError when
        // called, and isPaxDevice and getDetectMode catch that error.
        try {
            System.loadLibrary("paxidcardjni");
        } catch (Throwable e) {
            Log.e(TAG, "not paxidcardjni");
        }
    }


    private IdCardReader() {

    }

    /**
     * Synchronized so concurrent first calls create a single instance. Its retCode is therefore
     * shared by every caller.
     */
    public static synchronized IdCardReader getInstance() {
        if (instance == null) {
            instance = new IdCardReader();
        }
        return instance;
    }

    /**
     * 判断设备是否为PAX 终端
     *
     * @return true: A920, or the native library reports a PAX device; false otherwise
     */
    public boolean isPaxDevice() {
        boolean ret = false;
        // A matching model answers without touching the native library.
        if (Build.MODEL.toString().equalsIgnoreCase("A920")) {
            return true;
        }

        try {
            int returnValue = nativeIsPaxDevice();
            if (returnValue == 1) {
                ret = true;
            }
        } catch (UnsatisfiedLinkError e) {
        }

        return ret;
    }

    /**
     * exe picc command
     *
     * @param snd command bytes to send
     * @return response bytes, or null on failure
     */
    public byte[] exePiccCommand(byte[] snd) {
        // return null if any failed
        byte[] resp = null;
        if ((snd == null) || (snd.length <= 0)) {
            // Null or empty input is reported as code 1 without calling native code.
            retCode = 1;
            return null;
        }

        int[] rcvLen = new int[1];
        // Preset to the buffer capacity, 0x110 = 272 bytes. After the call, rcvLen[0] sets how
        // many bytes are copied out of buff.
        rcvLen[0] = 0x110;
        byte[] buff = new byte[0x110];

        retCode = nativePiccCmd(snd.length, snd, rcvLen, buff);
        if (retCode == 0) {
            resp = new byte[rcvLen[0]];
            System.arraycopy(buff, 0, resp, 0, resp.length);
        }
        return resp;
    }

    /**
     * Detect mode reported by the native library.
     * @return the native detect mode, or 1 if the native library is not available
     */
    public byte getDetectMode() {
        byte ret;
        try {
            ret = nativeGetDetectMode();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            // Fallback value used only when the native library did not load.
            ret = (byte) 1;
        }
        return ret;
    }

    /**
     * @return result code of the last {@link IdCardReader#exePiccCommand(byte[] )} call, 0 on success
     */
    public int getErrorCode() {
        return retCode;
    }


    private native int nativeIsPaxDevice();

    private native int nativePiccCmd(int sndLen, byte[] snd, int[] rcvLen, byte[] buff);

    private native byte nativeGetDetectMode();
}
