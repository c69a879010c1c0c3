/*
 * Stacks text and images top to bottom on a 384-pixel-wide canvas and returns the result as one
 * bitmap. Each addText or addBitmap call turns its input into a StaticLayout or a Bitmap at once
 * and appends it to a shared list. build() sizes a canvas from that list and draws the entries in
 * insertion order. The list keeps growing across build() calls until reset() clears it.
 */
package com.dralero.dev.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.dralero.dev.printer.PrinterDataParams.Align;

import java.util.ArrayList;
import java.util.List;

public class PrinterDataAdvBuilder {

    /**
     * Holds only StaticLayout and Bitmap entries, in drawing order.
     */
    private List containers = new ArrayList();
    private static final int MAX_WIDTH = 384;
    /**
     * Fill color for the padding that align() adds; build() clears its canvas with the same value.
     */
    private static int RGB_BLACK = 0xffffffff;

    /**
     * Pads a narrower bitmap to the full width so its content sits at the requested position. Left
     * alignment, and bitmaps already 384 or wider, come back unchanged. Example: a 200-pixel-wide
     * image is drawn at x = 92 for center and x = 184 for right.
     */
    private Bitmap align(Bitmap bitmap, Align align){
        if(bitmap.getWidth() >= MAX_WIDTH) return bitmap;
        if(align == Align.left) return bitmap;
        int realWidth = bitmap.getWidth();
        Bitmap newBitmap = Bitmap.createBitmap(MAX_WIDTH, bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(RGB_BLACK);
        canvas.drawBitmap(bitmap, align == Align.center ? (MAX_WIDTH - realWidth) / 2 : MAX_WIDTH - realWidth, 0, null);
        return newBitmap;
    }

    private Alignment getAlign(Align align) {
        Alignment result;
        switch (align) {
            case left:
                result = Alignment.ALIGN_LEFT;
                break;
            case center:
                result = Alignment.ALIGN_CENTER;
                break;
            case right:
                result = Alignment.ALIGN_RIGHT;
                break;
            default:
                result = Alignment.ALIGN_NORMAL;
                break;
        }
        return result;
    }

    /**
     * Sums entry heights to size the output canvas. Each Bitmap counts 4 pixels more than its own
     * height, but build() advances by the bitmap height alone, so that extra space gathers below
     * the last entry.
     */
    private int measureHeight(){
        int itemHeight;
        int walk = 0;
        for(Object item : containers){
            if(item instanceof StaticLayout){
                itemHeight = ((StaticLayout) item).getHeight();
            }else if(item instanceof Bitmap){
                itemHeight = ((Bitmap) item).getHeight() + 4;
            }else{
                continue;
            }
            walk += itemHeight;
        }
        System.out.println("advance print bmp generated. Height = " + walk);
        return walk;
    }

    /**
     * Shrinks a bitmap wider than 384 to exactly 384 wide, keeping its proportions; for example,
     * 768x200 becomes 384x100. Narrower bitmaps are returned as they are.
     */
    private static Bitmap zoomImage(Bitmap origin) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        if (width < 384) {
            return origin;
        }
        float scaleWidht = 1;
        if (width > 384) {
            scaleWidht = (384.0f / width);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleWidht);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    public void addBitmap(Bitmap bitmap) {
        addBitmap(bitmap, Align.left);
    }

    /**
     * Padding runs before scaling. An image wider than 384 therefore skips align() and is only
     * scaled down, so its alignment has no effect.
     */
    public void addBitmap(Bitmap bitmap, Align align) {
        bitmap = align(bitmap, align);
        bitmap = zoomImage(bitmap);
        containers.add(bitmap);
    }

    public void addText(CharSequence cs) {
        addText(cs, 24, null);
    }

    public void addText(CharSequence cs, float textSize){
        addText(cs, textSize, null);
    }

    /**
     * Only the text size comes from the caller; every other setting keeps its PrinterDataParams
     * default.
     */
    public void addText(CharSequence cs, float textSize, Typeface typeface) {
        PrinterDataParams params = new PrinterDataParams();
        params.setTextSize(textSize);
        addText(cs, params, typeface);
    }

    public void addText(CharSequence cs, PrinterDataParams params) {
        addText(cs, params, null);
    }

    public void addText(CharSequence cs, PrinterDataParams params, Typeface typeface) {
        TextPaint tp = new TextPaint();
        tp.setAntiAlias(true);
        tp.setTextSize(params.getTextSize());
        tp.setFakeBoldText(params.isBold());
        tp.setUnderlineText(params.isUnderLine());
        tp.setStrikeThruText(params.isStrikeThruText());
        if (params.isItalic()) {
            tp.setTextSkewX(-0.5f);
        }
        if (null != typeface) {
            tp.setTypeface(typeface);
        }
        // Wraps the text at the full width with no extra line spacing and no font padding, so
        // getHeight() gives the block height used for both measuring and drawing.
        StaticLayout sl = new StaticLayout(cs, 0, cs.length(), tp, MAX_WIDTH, getAlign(params.getAlign()), 1, 0.0f, false);
        // Upside-down text is rendered into a white bitmap and flipped with scale(1, -1). This
        // mirrors it top to bottom only; left-to-right order is unchanged.
        if (params.isUpsetDown()) {
            Bitmap txtBitmap = Bitmap.createBitmap(MAX_WIDTH, sl.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(txtBitmap);
            canvas.drawColor(0xFFFFFFFF);
            sl.draw(canvas);
            Matrix matrix = new Matrix();
            matrix.postScale(1, -1);
            Bitmap bitmap = Bitmap.createBitmap(txtBitmap, 0, 0, MAX_WIDTH, sl.getHeight(), matrix, true);
            containers.add(bitmap);
        } else {
            containers.add(sl);
        }
    }

    public Bitmap build() {
        int width = MAX_WIDTH;
        int height = measureHeight();
        int itemHeight = 0;
        // Bitmap.createBitmap rejects a zero height, so calling build() with nothing added throws
        // IllegalArgumentException.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(0xffffffff);
        for (Object item : containers) {
            if (item instanceof StaticLayout) {
                ((StaticLayout) item).draw(canvas);
                itemHeight = ((StaticLayout) item).getHeight();
            } else if (item instanceof Bitmap) {
                canvas.drawBitmap((Bitmap) item, 0, 0, null);
                itemHeight = ((Bitmap) item).getHeight();
            }
            // Translations accumulate on the canvas, so each entry is drawn at the sum of the
            // heights before it; bitmaps are always drawn at x = 0.
            canvas.translate(0, itemHeight);
        }
        return newBitmap;
    }

    public void reset(){
        containers.clear();
    }

}
