package com.dralero.zxing;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeEncoderTest {

    /**
     * Reads the bitmap back with ZXing's QRCodeReader, so the test checks what a scanner decodes
     * rather than pixel values.
     */
    private static String read(Bitmap bmp) throws Exception {
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void qrCodeReadsBackIncludingChineseText() throws Exception {
        // The Chinese text must decode unchanged, so the encoding used has to cover it. The size
        // argument gives the bitmap width in pixels.
        Bitmap bmp = QRCodeEncoder.getQRCodeBmp("电子签名 No.42", 200);
        assertEquals(200, bmp.getWidth());
        assertEquals("电子签名 No.42", read(bmp));
        assertEquals("WO-2026-0042", read(QRCodeEncoder.getQRCodeBmp("WO-2026-0042", 200)));
    }
}
