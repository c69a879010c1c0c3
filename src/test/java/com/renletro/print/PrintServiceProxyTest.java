package com.renletro.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrintServiceProxyTest {

    /** The service side: records each call with its arguments, as its Stub unmarshals them. */
    static class RecordingService extends PrintServiceStub {
        final List<String> calls = new ArrayList<String>();

        /**
         * deepToString prints arrays by content, so recorded byte arrays compare by value.
         */
        private void record(Object... args) {
            calls.add(Arrays.deepToString(args));
        }

        public void setCallback(PrintEventCallback callback) { record("setCallback", callback); }
        public void printText(String jobId, int lineHeight, int offset, int size, int style) { record("printText", jobId, lineHeight, offset, size, style); }
        public void initPrinter() { record("initPrinter"); }
        public void printImage(String jobId, int lineHeight, int offset) { record("printImage", jobId, lineHeight, offset); }
        public void cutPaper() { record("cutPaper"); }
        public void setAlignment(int alignment) { record("setAlignment", alignment); }
        public void printRaw(byte[] data, int length) { record("printRaw", data, length); }
        public void setFontName(String fontName) { record("setFontName", fontName); }
        public void printBarcode(String content) { record("printBarcode", content); }
        public void flushBuffer() { record("flushBuffer"); }
        public void writeRaw(byte[] data, int length) { record("writeRaw", data, length); }
        /**
         * Results differ from the inputs (length times two, a fixed 12, the width echoed), so a
         * returned value can't be mistaken for a passed one.
         */
        public int sendRaw(byte[] data, int length) { record("sendRaw", data, length); return length * 2; }
        public void reset() { record("reset"); }
        public void setDensity(double density) { record("setDensity", density); }
        public int[] measureText(String text, int size, int style, int width) { record("measureText", text, size, style, width); return new int[]{width, text.length()}; }
        public void finishJob() { record("finishJob"); }
        public boolean isFontSupported(String font) { record("isFontSupported", font); return true; }
        public int queryFontWidth(String font) { record("queryFontWidth", font); return 12; }
        public void printBitmap(String path, int total, int offset, int height) { record("printBitmap", path, total, offset, height); }
        public void setMargin(float left, float right) { record("setMargin", left, right); }
        /**
         * The service returns itself as the binder that asInterface is given below.
         */
        public android.os.IBinder asBinder() { return this; }
    }

    @Test
    public void proxyCallsArriveAtTheStubWithTheirArgumentsAndResults() throws Exception {
        RecordingService service = new RecordingService();
        PrintService proxy = PrintServiceStub.asInterface(service);

        proxy.printText("job1", 24, 8, 16, 1);
        // Float, double and array arguments are included so each parameter type is checked
        // crossing intact.
        proxy.setMargin(1.5f, 2.5f);
        proxy.setDensity(0.75);
        proxy.printBitmap("/sdcard/a.bmp", 300, 10, 120);
        // 6 is twice the length 3, computed on the service side.
        assertEquals(6, proxy.sendRaw(new byte[]{1, 2, 3}, 3));
        // 384 is the width passed in, and 5 is the length of hello.
        assertArrayEquals(new int[]{384, 5}, proxy.measureText("hello", 24, 0, 384));
        assertTrue(proxy.isFontSupported("simsun"));
        assertEquals(12, proxy.queryFontWidth("simsun"));
        proxy.cutPaper();

        // The service records calls in arrival order. Each entry holds the method name followed by
        // its arguments.
        assertEquals(Arrays.asList(
                "[printText, job1, 24, 8, 16, 1]",
                "[setMargin, 1.5, 2.5]",
                "[setDensity, 0.75]",
                "[printBitmap, /sdcard/a.bmp, 300, 10, 120]",
                "[sendRaw, [1, 2, 3], 3]",
                "[measureText, hello, 24, 0, 384]",
                "[isFontSupported, simsun]",
                "[queryFontWidth, simsun]",
                "[cutPaper]"), service.calls);
    }
}
