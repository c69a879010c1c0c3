/*
 * Renders text as a barcode or QR code bitmap with ZXing. The text is encoded into a bit matrix,
 * each set module becomes an opaque black pixel and each clear one an opaque white pixel. The
 * public helpers turn encoding failures into a logged null result. Text containing any character
 * above 0xFF gets a UTF-8 character-set hint; other text is encoded without hints, so the writer's
 * default applies.
 */
package com.dralero.zxing;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * qrcode encode
 */
public class QRCodeEncoder {

	private static final String TAG = "QRCodeEncoder";

	/**
	 * black
	 */
	private static final int BLACK = 0xff000000;

	/**
	 * white
	 */
	private static final int WHITE = 0xffffffff;

	private static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) throws WriterException {
		BitMatrix result;
		Hashtable<EncodeHintType,Object> hints = null;
		String encoding = guessAppropriateEncoding(contents);
		if (encoding != null) {
			hints = new Hashtable<>(2);
			hints.put(EncodeHintType.CHARACTER_SET, encoding);
		}
		MultiFormatWriter writer = new MultiFormatWriter();
		result = writer.encode(contents, format, desiredWidth, desiredHeight, hints);

		// The size is read back from the matrix rather than reused from the request, because the
		// writer can produce a matrix of a different size than the one asked for.
		int width = result.getWidth();
		int height = result.getHeight();
		// The pixel array is row-major, so pixel (x, y) sits at y * width + x. For example, x=3,
		// y=2 in a 100-wide matrix lands at index 203, which matches the stride passed to
		// setPixels.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * barcode
	 */
	public static Bitmap getCodeBmp(String contents, int desiredWidth, int desiredHeight,BarcodeFormat format) {
		// Returns null instead of throwing when the writer rejects the contents, format or
		// dimensions, so callers must check for null.
		try {
			return encodeAsBitmap(contents, format , desiredWidth, desiredHeight);
		} catch (WriterException e) {
			Log.e(TAG, "Could not encode barcode", e);
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "Could not encode barcode", e);
		}
		return null;
	}

	/**
	 * encode qr code bitmap
	 */
	public static Bitmap getQRCodeBmp(String contents, int desiredSize){
		try {
			return encodeAsBitmap(contents, BarcodeFormat.QR_CODE , desiredSize, desiredSize);
		} catch (WriterException e) {
			Log.e(TAG, "Could not encode barcode", e);
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "Could not encode barcode", e);
		}
		return null;
	}

	/**
	 * Picks UTF-8 as soon as one character lies above 0xFF, such as any CJK character. Text
	 * entirely within 0..0xFF returns null, so no character-set hint is sent.
	 */
	private static String guessAppropriateEncoding(CharSequence contents) {
		for (int i = 0; i < contents.length(); i++) {
			if (contents.charAt(i) > 0xFF) {
				return "UTF-8";
			}
		}
		return null;
	}

	/**
	 * Returns null for null or whitespace-only input and the trimmed text otherwise.
	 */
	private static String trim(String s) {
		if (s == null) {
			return null;
		}
		String result = s.trim();
		return (result.length() == 0) ? null : result;
	}

}
