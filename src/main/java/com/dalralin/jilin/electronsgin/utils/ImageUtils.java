/*
 * Loads an image from assets, stamps a line of bold red text near its lower-left corner and
 * returns the result as PNG bytes. bitmapToBytes is the only public entry point. The private
 * helpers decode the asset and redraw it with the text.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    private ImageUtils() {

    }

    /**
     * Needs a readable asset, because getImageFromAssetsFile returns null on an I/O error. PNG is
     * lossless, so the quality value 100 has no effect.
     */
    public static byte[] bitmapToBytes(final Context context, String fileName, String value) {
        Bitmap bitmap = getImageFromAssetsFile(context, fileName, value);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * 读取assets下的图片并加上文字
     *
     * @param fileName
     */
    private static Bitmap getImageFromAssetsFile(Context context, String fileName, String value) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
            // The decoded bitmap is copied onto a new one rather than drawn on directly, because a
            // Canvas needs a mutable bitmap and a decoded one need not be mutable.
            image = getBitmapWithMark(image, value);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * 重新绘制图片
     *
     * @param bitmap
     */
    private static Bitmap getBitmapWithMark(Bitmap bitmap, String value) {
        Log.v("getBitmapWithMark --- ", "getWidth-" + bitmap.getWidth() + "-getHeight-" + bitmap.getHeight());
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        System.out.println("宽" + w + "高" + h);

        // The output has the source's size in ARGB_8888, so the src and dst rectangles are equal
        // and the copy is not scaled.
        Bitmap bitmapOut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapOut);
        Paint paint = new Paint();

        paint.setDither(true);//获取跟清晰的图像采样
        paint.setFilterBitmap(true);//过滤一些
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());//创建一个指定的新矩形的坐标
        Rect dst = new Rect(0, 0, w, h);//绘制的大小区域
        canvas.drawBitmap(bitmap, src, dst, paint);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        mPaint.setTextSize(18.0f);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mPaint.setColor(Color.RED);
        // The text size is 18 px. The baseline sits 54 px from the left and 60 px above the
        // bottom, for example y = 340 on a 400 px high image. Text beyond the right edge is cut
        // off.
        canvas.drawText(value, 54f, bitmapOut.getHeight() - 60, mPaint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return bitmapOut;
    }


}
