/*
 * Keeps every stroke as a pair of point lists, one for x and one for y, and redraws all strokes as
 * a single Path. The lists are static, so all SignaturePad instances share them, and the
 * constructor's clear() wipes any earlier signature. ACTION_DOWN opens a stroke, MOVE and UP
 * append points, and UP closes it.
 */
package com.dalralin.jilin.electronsgin.signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名板: 记录每一笔的 x、y 坐标(每笔一个列表), PDFOperateUtil 据此把笔迹画进 PDF
 */
public class SignaturePad extends View {

    /**
     * The two lists are added to and cleared together here, so index j in both is the same stroke.
     */
    public static List<ArrayList<Float>> mListAllX = new ArrayList<ArrayList<Float>>();
    public static List<ArrayList<Float>> mListAllY = new ArrayList<ArrayList<Float>>();

    private ArrayList<Float> mListX;
    private ArrayList<Float> mListY;
    private Paint mPaint;
    private Path mPath = new Path();

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 每次打开签名板都是一次新的签名
        clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mListX = new ArrayList<Float>();
                mListY = new ArrayList<Float>();
                mListAllX.add(mListX);
                mListAllY.add(mListY);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A MOVE or UP without a preceding DOWN, for example after clear() during a
                // gesture, is refused.
                if (mListX == null) {
                    return false;
                }
                break;
            default:
                return false;
        }
        // The DOWN point is stored too, so each stroke has at least one point for onDraw's get(0).
        mListX.add(x);
        mListY.add(y);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Dropping the current lists after UP makes stray MOVE events be ignored until the
            // next DOWN.
            mListX = null;
            mListY = null;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        for (int j = 0; j < mListAllX.size(); j++) {
            ArrayList<Float> x = mListAllX.get(j);
            ArrayList<Float> y = mListAllY.get(j);
            mPath.moveTo(x.get(0), y.get(0));
            for (int k = 1; k < x.size(); k++) {
                mPath.lineTo(x.get(k), y.get(k));
            }
        }
        canvas.drawPath(mPath, mPaint);
    }

    public boolean isEmpty() {
        return mListAllX.isEmpty();
    }

    public void clear() {
        mListAllX.clear();
        mListAllY.clear();
        mListX = null;
        mListY = null;
        invalidate();
    }
}
