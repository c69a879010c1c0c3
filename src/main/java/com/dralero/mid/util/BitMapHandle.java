/*
 * Turns an Android bitmap into monochrome printer byte blocks. Each builder copies the image to
 * RGB_565 and pads it to multiples of 8. cutImage then scales it, thresholds every pixel by luma
 * and slices it into strips. Each strip is packed one bit per dot into its own byte array, with
 * set bits for dark pixels: row by row in createLargePrintBmp, and column by column behind a GS *
 * header in the other two. All three builders share the static bout stream and reassign it for
 * every strip.
 */
package com.dralero.mid.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.dralero.mid.bean.PrintCmd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BitMapHandle {

	/**
	 * Holds opaque black in ARGB; dark pixels are set to it and pack as 1 bits.
	 */
	private static int RGB_WHITE = 0xff000000;
	/**
	 * Holds opaque white in ARGB; light pixels and padding use it and pack as 0 bits.
	 */
	private static int RGB_BLACK = 0xffffffff;
	/**
	 * zoomImage scales wider images down to this dot width, and centring in createLargePrintBmp
	 * counts against it.
	 */
	private static int MAX_WIDTH = 384;
	/**
	 * Pixel-area limit above which cutImage slices the image into strips.
	 */
	private static int UNIT = 2000;
	private static ByteArrayOutputStream bout;

	/**
	 * bitmap处理， 转成黑白。
	 */
	private static Bitmap convertImage(Bitmap b, int width, int height) {
		// When both sizes are zero the image is fitted to MAX_WIDTH keeping its aspect; otherwise
		// it is scaled to exactly width by height.
		if (height == 0 && width == 0) {
			b = zoomImage(b);// 缩放图片
		} else {
			b = zoomImage1(b, width, height);
		}

		int w = b.getWidth();
		for (int x = 0; x < w; x++) {
			int h = b.getHeight();
			for (int y = 0; y < h; y++) {
				int color = b.getPixel(x, y);
				// Weighted luma from 0 to 255; e.g. 0xff7f7f7f gives 127, below 128, so it turns
				// dark, while 0xff808080 gives 128 and turns light.
				int colorr = (((color >> 16) & 0xFF) * 299 + ((color >> 8) & 0xFF) * 587 + (color & 0xFF) * 114) / 1000;
				if (color == 0 || colorr < 128) {
					color = RGB_WHITE;
				} else {
					color = RGB_BLACK;
				}
				b.setPixel(x, y, color);
			}
		}

		return b;
	}

	/**
	 * 
	 * @param b
	 * @param isCenter
	 *            是否居中，居中传入true, 居左false
	 */
	public static  ArrayList createLargePrintBmp(Bitmap b, boolean isCenter) {
		// The mutable copy takes the setPixel calls in the later steps, not the caller's bitmap.
		b = b.copy(Bitmap.Config.RGB_565, true);
		b = imAdd(b);

		int temp;
		// cutImage always uses the smaller 1000-pixel unit for -1; -2 keeps 2000 unless it equals
		// a PrintCmd centre constant.
		if (isCenter) {
			temp = -1;
		} else {
		temp = -2;
		}

		// 对原图进行压缩和缩放处理
		Bitmap[] nbmp = cutImage(b, temp, 0, 0);
		ArrayList list = new ArrayList();
		for (int k = 0; k < nbmp.length; k++) {

			bout = new ByteArrayOutputStream();
			int width = nbmp[k].getWidth();
			byte widthByte = (byte) (width / 8);// 一条横线的字节数
			int height = nbmp[k].getHeight();
			int yL = (int) (height / 8);

			// 如果字节数不是偶数字节，就补齐
			int badd = widthByte % 2;

			// In centre mode this byte equals the real row length: (384 - width)/16 leading bytes,
			// the data, and one trailing byte for an odd widthByte; e.g. width 200 gives 11 + 25 +
			// 1 = 37 = (25+1)/2 + 24.
			if (isCenter) {
				if (badd != 0) {
					bout.write(((widthByte + 1)/2 + 24)&0xff);
				} else {
					bout.write((widthByte/2 + 24)&0xff);
				}
			} else {
				bout.write(widthByte & 0xff);
			}

			// Row count in 8-row units, written high byte first.
			bout.write(yL >>> 8);
			bout.write(yL & 0xff);

			for (int j = 0; j < height; j++) {

				if (isCenter) {
					try {
						int tmin = (384 - width) / 16;
						byte[] t = new byte[tmin];
						bout.write(t);
					} catch (IOException e) {
						e.printStackTrace();
					}

				}

				// 圖片二值化,將8位轉換成一個字节，將每一行的8个像素存成1个字节
				int v = 0;
				int bitMask = 128;// 10000000
				// Eight pixels per byte, leftmost in the high bit; imAdd made the width a multiple
				// of 8, so no partial byte remains.
				for (int i = 0; i < width; i++) {

					if (nbmp[k].getPixel(i, j) == RGB_WHITE) { // 如果该位值为1
						v += bitMask;
					}
					bitMask = bitMask >> 1;
					if (bitMask == 0) {
						bout.write(v & 0xff);
						v = 0;
						bitMask = 128;
					}
				}

				if (isCenter) {
					if (badd != 0) {
						try {
							byte[] t = new byte[1];
							bout.write(t);
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}

			}

			byte[] cmd = bout.toByteArray();
			list.add(cmd);
			try {
				bout.flush();
				bout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return list;
	}

	public static ArrayList createPrintBmp(Bitmap b, int temp) {
		b = b.copy(Bitmap.Config.RGB_565, true);
		b = imAdd(b);
		// 对原图进行压缩和缩放处理
		Bitmap[] nbmp = cutImage(b, temp, 0, 0);

		ArrayList list = new ArrayList();
		for (int k = 0; k < nbmp.length; k++) {

			bout = new ByteArrayOutputStream();
			int width = nbmp[k].getWidth();
			byte widthByte = (byte) (width / 8);// 一条横线的字节数
			int height = nbmp[k].getHeight();
			byte yL = (byte) (height / 8);

			// 如果字节数不是偶数字节，就补齐
			int badd = widthByte % 2;

			// 0x1D 0x2A is the ESC/POS GS * bit-image command: width and height in 8-dot units
			// follow, then the data column by column.
			bout.write(0x1D);
			bout.write(0x2A);
			if (temp == PrintCmd.PRINT_BMP_MODE_DEFAULT_CENTER || temp == PrintCmd.PRINT_BMP_MODE_AUTO_CENTER) {
				if (badd != 0) {
					bout.write(((widthByte + 1)/2 + 24)&0xff);
				} else {
					bout.write((widthByte/2+ 24)&0xff);
				}
			} else {
				bout.write(widthByte & 0xff);
			}

			// Only the low 8 bits of the height units are sent.
			bout.write(yL & 0xff);

			if (temp == PrintCmd.PRINT_BMP_MODE_DEFAULT_CENTER || temp == PrintCmd.PRINT_BMP_MODE_AUTO_CENTER) {
				// One 8-dot unit of columns takes 8 * yL bytes, so this blanks half the unused
				// units; e.g. width 200 and height 80 give 920 blank bytes, 2000 data and 40
				// trailing, 2960 = 37*10*8.
				int tempLen = yL * 4 * (48-widthByte);
				try {
					System.out.println("templen :" +tempLen );
					byte[] t = new byte[tempLen];
					bout.write(t);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			// Each x column emits height/8 bytes, with the top pixel in the high bit.
			for (int i = 0; i < width; i++) {

				// 圖片二值化,將8位轉換成一個字节，將每一列的8个像素存成1个字节
				int v = 0;
				int bitMask = 128;// 10000000
				for (int j = 0; j < height; j++) {
					int pixel = nbmp[k].getPixel(i, j);
					  int red = ((pixel & 0xff0000) >> 16);
					  int green = ((pixel & 0xff00) >> 8);
					  int blue = pixel & 0xff;
					  
					  int[] rgb={red,green,blue};

					if (pixel == RGB_WHITE) { // 如果该位值为0
						v += bitMask;
					}
					bitMask = bitMask >> 1;
					if (bitMask == 0) {
						bout.write(v & 0xff);
						v = 0;
						bitMask = 128;
					}
				}

			}

			if (temp == PrintCmd.PRINT_BMP_MODE_DEFAULT_CENTER || temp == PrintCmd.PRINT_BMP_MODE_AUTO_CENTER) {
				if (badd != 0) {
					// Half a blank unit at the end completes the centring of an odd widthByte.
					int tempLen = yL * 4;
					try {
						System.out.println("templen :" +tempLen );
						byte[] t = new byte[tempLen];
						bout.write(t);
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}
			byte[] cmd = bout.toByteArray();

			list.add(cmd);
			try {
				bout.flush();
				bout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return list;
	}
	/**
	 * Here temp is a left offset in dots: the image is scaled to exactly x by y and shifted right
	 * by temp rounded down to 8 dots, with no right padding.
	 */
	public static ArrayList createPrintBmp1(Bitmap b, int temp,int x,int y) {
		b = b.copy(Bitmap.Config.RGB_565, true);
		b = imAdd(b);
		// 对原图进行压缩和缩放处理
		Bitmap[] nbmp = cutImage(b, -1, x, y);

		ArrayList list = new ArrayList();
		for (int k = 0; k < nbmp.length; k++) {

			bout = new ByteArrayOutputStream();

			int width = nbmp[k].getWidth();
			byte widthByte = (byte) (width / 8);// 一条横线的字节数
			int height = nbmp[k].getHeight();
			byte yL = (byte) (height / 8);

			int badd = widthByte % 2;

			bout.write(0x1D);
			bout.write(0x2A);
			// e.g. temp 100 gives 12 blank units (96 dots), so the width byte is 12 + widthByte.
			bout.write((temp/8+widthByte)&0xff);

			bout.write(yL & 0xff);


			int tempLen = yL *8* (temp/8);
			try {
				byte[] t = new byte[tempLen];
				bout.write(t);
			} catch (IOException e) {
				e.printStackTrace();
			}

			for (int i = 0; i < width; i++) {

				int v = 0;
				int bitMask = 128;// 10000000
				for (int j = 0; j < height; j++) {
					int pixel = nbmp[k].getPixel(i, j);
					int red = ((pixel & 0xff0000) >> 16);
					int green = ((pixel & 0xff00) >> 8);
					int blue = pixel & 0xff;

					int[] rgb={red,green,blue};

					if (pixel == RGB_WHITE) { // 如果该位值为0
						v += bitMask;
					}
					bitMask = bitMask >> 1;
					if (bitMask == 0) {
						bout.write(v & 0xff);
						v = 0;
						bitMask = 128;
					}
				}

			}

			byte[] cmd = bout.toByteArray();
			list.add(cmd);
			try {
				bout.flush();
				bout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}


		return list;
	}

	/**
	 * 将图片转成黑白并按高度切成多段。
	 * 
	 * @param oringalBitmap
	 * @param printMode
	 *            打印模式，居中模式使用更小的分段标准
	 * @param destWidth
	 *            目标宽度，与destHeight都为0时按最大宽度缩放
	 * @param destHeight
	 *            目标高度
	 * @return
	 */
	private static Bitmap[] cutImage(Bitmap oringalBitmap, int printMode, int destWidth, int destHeight) {

		// 对原图进行压缩和缩放处理
		Bitmap b = convertImage(oringalBitmap, destWidth, destHeight);
		int wwidth = b.getWidth();
		int hheight = b.getHeight();

		// Images of up to UNIT pixels stay in one piece, only padded.
		if (wwidth * hheight <= UNIT) {
			Bitmap[] nbmp = new Bitmap[1];
			nbmp[0] = imAdd(b);
			return nbmp;
		}

		int unit = UNIT; // 分段标准
		if (printMode == PrintCmd.PRINT_BMP_MODE_DEFAULT_CENTER || printMode == PrintCmd.PRINT_BMP_MODE_AUTO_CENTER
				|| printMode == -1) {
			unit = 1000;
		} // 居中模式使用更小的分段标准

		// The integer division comes first, so width 384 gives 40 rows with unit 2000 and 16 with
		// 1000, always a multiple of 8.
		int slice = unit / wwidth * 8; // 实际分段大小 如unit=1w，图片宽500，则slice的值为160.
										// 因为实际切图时，需要使得图片可以整除8

		System.out.println("piece"+slice+"height"+hheight);

		int s = hheight % slice;
		// Ceiling division; e.g. height 100 with slice 40 gives pieces 40, 40, 20.
		int count = (s == 0) ? (hheight / slice) : (hheight / slice + 1); // 获得图片可以切为几份

		int[] pieces = new int[count];// 数组的长度就是需要切图的次数
		for (int i = 0; i < count; i++) {
			if (i == pieces.length - 1) {
				pieces[i] = s == 0 ? slice : s;
			} else {
				pieces[i] = slice; // 数组内每个值为切图的高度，
			}
		}

		Bitmap[] bmps = new Bitmap[pieces.length];
		int seek = 0;// 游标 左上角开始的
		for (int i = 0; i < bmps.length; i++) {
			bmps[i] = Bitmap.createBitmap(b, 0, seek, wwidth, pieces[i]);
			// Scaling may break the 8-alignment, so each strip is padded again; e.g. a last strip
			// of 20 rows becomes 24.
			bmps[i] = imAdd(bmps[i]);
			seek += pieces[i];// 累加 游标根据图片的切图长度

		}

		return bmps;
	}

	/**
	 * 保证8像素图片可以整除 先判断一行是否多8 再判断列是否可以整除8，
	 * 
	 * @param bmp
	 * @return
	 */
	private static Bitmap imAdd(Bitmap bmp) {

		int w = bmp.getWidth();
		int h = bmp.getHeight();

		if (w % 8 == 0 && h % 8 == 0) {
			return bmp;
		}// 判断一下bitmap是不是可以整除8，是则不用做任何处理直接返回原bitmap

		int offw = w;

		if (offw % 8 != 0) {

			// Rounds up to the next multiple of 8, e.g. 383 to 384.
			offw = w + (8 - w % 8);
		} // 宽度不能整除8的时候，

		int offh = h;
		if (offh % 8 != 0) {
			offh = h + (8 - h % 8);
		}

		// 生成一张能被8整除的Bitmap（y轴和x轴）,初始化的像素点颜色相同
		Bitmap bitMap = Bitmap.createBitmap(offw, offh, Bitmap.Config.RGB_565);

		// 将原始图片绘制到新的bitMap中
		for (int i = 0; i < offw; i++) {
			for (int j = 0; j < offh; j++) {
				// Padding uses RGB_BLACK, which packs as 0 bits, so the added area prints blank.
				int color = RGB_BLACK;
				
				if ((i < w) && (j < h)) {
					color = bmp.getPixel(i, j);
				}
				bitMap.setPixel(i, j, color);
			}
		}

		return bitMap;
	}

	/**
	 * Writes the bitmap as a PNG named by pos in a fixed external-storage directory, replacing any
	 * old file; failures are only printed.
	 */
	private static void saveImg(Bitmap bitmap, int pos) {
		File f = new File("/sdcard/testbmp");
		File fi = new File("/sdcard/testbmp/" + pos + ".png");
		if (fi.exists()) {
			fi.delete();
		}
		if (!f.exists()) {
			f.mkdirs();
		}
		FileOutputStream fos;
		try {
			String sdCardRoot = f.getPath();

			String strPicPath = sdCardRoot + "/" + pos + ".png";

			fos = new FileOutputStream(strPicPath);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 private static Bitmap zoomImage(Bitmap bitMap) { 
	     // 获取这个图片的宽和高 
	     int width = bitMap.getWidth(); 
	     int height = bitMap.getHeight(); 
	     // 定义预转换成的图片的宽度
	     int newWidth = MAX_WIDTH;
	     // Narrower images are returned as they are; e.g. 768 by 200 scales by 0.5 to 384 by 100.
	     if (width <newWidth) {
			 return bitMap;
		 }
		 float scaleWidth = 1;

		 if (width >newWidth) {
			 scaleWidth = ((float) newWidth) / width;
		 }
		 float scaleHeight = scaleWidth;
	     // 创建操作图片用的matrix对象 
	     Matrix matrix = new Matrix(); 
	     // 缩放图片动作 
	     matrix.postScale(scaleWidth, scaleHeight); 
	     Bitmap newbmp = Bitmap.createBitmap(bitMap, 0, 0, width, height, 
	       matrix, true); 
	 
	     return newbmp; 
	 } 
	 
	 private static Bitmap zoomImage1(Bitmap bitMap,int destWidth,int destHeight) { 
		 // 获取这个图片的宽和高 
		 int width = bitMap.getWidth(); 
		 int height = bitMap.getHeight(); 
		 System.out.println("destwidth:"+destWidth+",width:"+width);
		 System.out.println("destheight:"+destHeight+",height:"+height);
		 // 计算缩放率，新尺寸除原始尺寸 
		float scaleWidth = (float) destWidth/width;
		float scaleHeight = (float)destHeight/height;
		 // 创建操作图片用的matrix对象 
		 Matrix matrix = new Matrix(); 
		 // 缩放图片动作 
		 matrix.postScale(scaleWidth, scaleHeight); 
		 Bitmap newbmp = Bitmap.createBitmap(bitMap, 0, 0, width, height, 
				 matrix, true); 
		 
		 return newbmp; 
	 } 
	 
}
