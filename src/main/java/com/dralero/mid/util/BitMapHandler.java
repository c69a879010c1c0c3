/*
 * Turns an Android Bitmap into printer bytes. Images wider than MAX_WIDTH are scaled down when
 * set, and each pixel is reduced to one of two values by its luminance. Pixels are then packed
 * eight to a byte, either row by row between a 0x1D 0x2C header and a 0x1D 0x2F 0x00 trailer, or
 * column by column after a 0x1D 0x2A header. Tall images are cut into strips padded to multiples
 * of 8. process() starts a ConvertProcess with this handler and marks processing, and next() takes
 * byte arrays from sCaches, blocking on locker while the list is empty and processing is true,
 * until releaseLocker() wakes it.
 */
package com.dralero.mid.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.dralero.mid.bean.PrintCmd;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BitMapHandler {
	private Bitmap mSrcBmp;
	private boolean hasNext = false;
	private Object locker;
	// 8 * height * width <= UNIT 时不切割
	private static int UNIT = 1800;
	private static int MAX_WIDTH = 384;
	private static int RGB_WHITE = 0xFF000000;
	private static int RGB_BLACK = 0xFFFFFFFF;
	private static ByteArrayOutputStream bout;
	List sCaches;
	volatile boolean processing = false;
	int printMode = PrintCmd.PRINT_BMP_MODE_DEFAULT;
	private int align = 0;

	/**
	 * 按对齐方式把图片放到最大宽度的画布上
	 */
	final Bitmap align(Bitmap mSrcBmp) {
		// Left alignment or an image already at full width returns the same Bitmap. For w=200,
		// centring gives left=(384-200)/2=92 and right alignment gives 184.
		if (mSrcBmp.getWidth() >= MAX_WIDTH || align == 0) {
			return mSrcBmp;
		}
		int w = mSrcBmp.getWidth();
		int h = mSrcBmp.getHeight();
		Bitmap aligned = Bitmap.createBitmap(MAX_WIDTH, h, Config.RGB_565);
		Canvas cav = new Canvas(aligned);
		cav.drawColor(RGB_BLACK);
		int left = 0;
		if (align == 1) {
			left = (MAX_WIDTH - w) / 2;
		} else {
			left = MAX_WIDTH - w;
		}
		cav.drawBitmap(mSrcBmp, left, 0, null);
		return aligned;
	}

	final int[][] convertImageToGray(Bitmap bit) {
		int width = bit.getWidth();
		int hight = bit.getHeight();
		int[][] grayC = new int[width][hight];
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < hight; j++) {
				int color = bit.getPixel(i, j);
				// Integer luminance with weights 299/587/114 per 1000; pure red (255,0,0) gives
				// 76, below 128, so it maps to RGB_WHITE.
				int pixel = (((color >> 16) & 0xFF) * 299 + ((color >> 8) & 0xFF) * 587 + (color & 0xFF) * 114) / 1000;
				if (pixel >= 128) {
					grayC[i][j] = RGB_BLACK;
				} else {
					grayC[i][j] = RGB_WHITE;
				}
			}
		}
		return grayC;
	}

	final byte[] convertToPrinterData(int[][] grayC) {
		bout = new ByteArrayOutputStream();
		int width = grayC.length;
		int hight = grayC[0].length;
		// Lengths are counted in units of 8 pixels; width 384 gives 48. The byte cast wraps values
		// above 127 to negatives, and the & 0xFF below restores 0..255.
		byte nL = (byte) (width / 8);
		byte nH = (byte) (hight / 8);
		// size
		bout.write(0x1D);
		bout.write(0x2C);
		bout.write(nL & 0xFF);
		bout.write(nH & 0xFF);
		// content
		for (int i = 0; i < hight; i++) {
			int temp = 0;
			int flag = 128;
			for (int j = 0; j < width; j++) {
				if (grayC[j][i] == RGB_WHITE) {
					temp += flag;
				}
				flag = flag >> 1;
				if (flag == 0) {
					bout.write(temp & 0xFF);
					temp = 0;
					flag = 128;
				}
			}
		}

		// 打印后换行
		bout.write(0x1D);
		bout.write(0x2F);
		bout.write(0x00);

		return bout.toByteArray();
	}

	/**
	 * 按列打印的方式
	 * 
	 * @param grayC
	 * @param printMode
	 * @return
	 */
	final byte[] convertToPrinterDataUpsetdown(int[][] grayC, int printMode) {
		bout = new ByteArrayOutputStream();
		int width = grayC.length;
		int hight = grayC[0].length;
		byte nL = (byte) (width / 8);
		byte nH = (byte) (hight / 8);
		// size
		bout.write(0x1D);
		bout.write(0x2A);
		bout.write(nL & 0xFF);
		bout.write(nH & 0xFF);
		final int MASK_RGB_BLUE = 0x0000FF;
		final int MASK_RGB_GREEN = 0x00FF00;
		final int MASK_RGB_RED = 0xFF0000;
		// content
		for (int k = 0; k < width; k++) {
			int temp = 0;
			int flag = 128;
			for (int i = 0; i < hight; i++) {
				int pixel = grayC[k][i];
				int red = (pixel & MASK_RGB_RED) >> 16;
				int green = (pixel & MASK_RGB_GREEN) >> 8;
				int blue = pixel & MASK_RGB_BLUE;
				if (pixel == RGB_WHITE) {
					temp += flag;
				}
				flag = flag >> 1;
				if (flag == 0) {
					bout.write(temp & 0xFF);
					temp = 0;
					flag = 128;
				}
			}
		}
		return bout.toByteArray();
	}

	/**
	 * 切割图片用
	 */
	final void cutImage(Bitmap bmp, int printMode, CallBack back) {
		int width;
		int height;
		int h1 = 8;
		width = bmp.getWidth();
		height = bmp.getHeight();
		// With UNIT 1800 and width 384, 384*8*1 already exceeds 1800, so any image of that width
		// is cut.
		if (width * h1 * height <= UNIT) {
			// 一次性塞进去.
			back.onNewImageCutted(bmp);
			return;
		} else {
			// 需要切成小份
			int sSize = UNIT / width * 8;
			int piece = (int) Math.ceil(height / (double) sSize);
			int offsRow = 0;
			for (int i = 0; i < piece; i++) {
				int h;
				if (i != piece - 1) {
					h = sSize;
				} else {
					// The last strip takes the remainder; height 100 gives ceil(100/32)=4 strips
					// of 32, 32, 32 and 4 rows.
					h = height % sSize;
					if (h == 0) {
						h = sSize;
					}
				}
				Bitmap cuttedBit = Bitmap.createBitmap(bmp, 0, offsRow, width, h);
				// Each strip is padded before the callback, so a 4-row strip is delivered 8 rows
				// high.
				cuttedBit = imAdd(cuttedBit);
				offsRow = offsRow + h;
				back.onNewImageCutted(cuttedBit);
			}
		}
	}

	/**
	 * 凑块机制. <br>
	 * 首先保证长宽都能被8整除，切图的时候使用
	 */
	final Bitmap imAdd(Bitmap pic) {
		// wide
		int width = pic.getWidth();
		int height = pic.getHeight();
		int addW = width % 8;
		int addH = height % 8;
		if (addW == 0 && addH == 0) {
			return pic;
		}
		if (addW != 0) {
			// Rounds up to the next multiple of 8; width 380 becomes 384. The pad area keeps the
			// RGB_BLACK fill drawn below, since the picture is drawn at (0,0).
			width = width + (8 - addW);
		}
		if (addH != 0) {
			height = height + (8 - addH);
		}

		Bitmap addedP = Bitmap.createBitmap(width, height, Config.RGB_565);
		Canvas cav = new Canvas(addedP);
		cav.drawColor(RGB_BLACK); // 边缘颜色
		cav.drawBitmap(pic, 0, 0, null);
		return addedP;
	}

	public BitMapHandler() {
		init();
	}

	private void init() {
		sCaches = Collections.synchronizedList(new ArrayList());
		locker = new Object();
	}

	final void releaseLocker() {
		synchronized (locker) {
			locker.notifyAll();
		}
	}

	private void waitForNext() {
		synchronized (locker) {
			try {
				// Called while next() already holds locker; wait() releases it until notified, and
				// after an interrupt the caller's loop re-checks its condition.
				locker.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private static Bitmap zoomImage(Bitmap bgimage) {
		// get image size
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		if (width < MAX_WIDTH) {
			return bgimage;
		}
		// calculate rate to zoom
		float scaleWidth = 1;
		// Width exactly MAX_WIDTH keeps scale 1. Width 768 gives 0.5 on both axes, so height
		// halves too.
		if (width > MAX_WIDTH) {
			scaleWidth = (float) MAX_WIDTH / width;
		}
		Matrix matrix = new Matrix();// Matrix矩阵，实际是缩小比例
		matrix.postScale(scaleWidth, scaleWidth);
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmap;// 这里就得到了缩小后的bitmap
	}

	public boolean hasNext() {
		// Recomputed on every call, so the value assigned in setBitmapResouce does not outlast the
		// next call.
		hasNext = processing || !sCaches.isEmpty();
		return hasNext;
	}

	public byte[] next() {
		if (!hasNext()) {
			return null;
		}
		synchronized (locker) {
			while (sCaches.isEmpty() && processing) {
				waitForNext();
			}
		}
		// Checked again after waiting: if processing ended with nothing cached, null is returned
		// instead of calling remove(0) on an empty list.
		if (!hasNext()) {
			return null;
		}
		return (byte[]) sCaches.remove(0);
	}

	/**
	 * 开始转换
	 * 只转换一次，如果对象失效，重新new，然后调process
	 */
	public void process() {
		processing = true;
		new ConvertProcess(this, mSrcBmp).execute();
	}

	/**
	 * 设置对齐方式 0:左对齐（默认），1;居中，2：靠右
	 * 
	 * @param align
	 */
	public void setAlign(int align) {
		this.align = align;
	}

	/**
	 * 直接送bitmap进来，超过最大宽度时按比例缩小
	 * 
	 * @param bmp
	 */
	public void setBitmapResouce(Bitmap bmp) {
		if (bmp == null) {
			throw new IllegalArgumentException("Print image should not be null");
		}
		// Scaling happens here, so align() and later steps see a width of at most MAX_WIDTH.
		mSrcBmp = zoomImage(bmp);
		hasNext = true;
	}

	public void setMode(int printMode) {
		this.printMode = printMode;
	}

	boolean isUpsetdown = true;

	public void setNewInterface() {
		this.isUpsetdown = false;
	}
}
