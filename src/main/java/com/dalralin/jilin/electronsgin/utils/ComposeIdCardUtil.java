package com.dalralin.jilin.electronsgin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;

import com.dalralin.jilin.electronsgin.read.IDCard;
import com.gardanex.ocrcore.utils.FormatUtils;

/**
 * 身份证有效期校验，以及由读卡信息合成身份证正反面图片
 */
public class ComposeIdCardUtil {

    /**
     * The size in pixels of one card side. The image holds both sides with a 20 px gap between
     * them.
     */
    private static final int WIDTH = 428;
    private static final int HEIGHT = 270;

    /**
     * 有效期截止日（yyyyMMdd）不早于今天，或为"长期"时有效；截止当天仍有效（与 NfcResultBean 一致）
     */
    public static boolean validateExp(String expDate) {
        // expDate must not be null. The test is "contains", so "长期" anywhere in the text passes.
        if (expDate.contains("长期")) {
            return true;
        }
        try {
            // Compared as a number with today's yyyyMMdd, so text with dots or dashes fails to
            // parse and counts as expired.
            return Long.parseLong(expDate.trim()) >= FormatUtils.getCurrentYMD();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 身份证正面（头像和个人信息）在上、背面（签发机关和有效期）在下，返回 JPEG 的 base64
     */
    public static String createFBIMG(Context context, IDCard idCard) {
        // 428 × 560: two sides of 270 px plus the 20 px gap.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT * 2 + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(16);
        paint.setColor(Color.BLACK);

        String[] front = {"姓名  " + idCard.getPartyName(),
                "性别  " + idCard.getGenderText() + "    民族  " + idCard.getNation(),
                "出生  " + idCard.getBornDay(),
                "住址  " + idCard.getCertAddress(),
                "公民身份号码  " + idCard.getCertNumber()};
        int y = 40;
        for (int i = 0; i < front.length; i++) {
            String text = front[i];
            int count;
            // Long fields wrap at 388 px (428 − 40). Wrapped lines are 20 px apart and fields 45
            // px apart.
            while ((count = paint.breakText(text, true, WIDTH - 40, null)) < text.length()) {
                canvas.drawText(text, 0, count, 20, y, paint);
                text = text.substring(count);
                y += 20;
            }
            canvas.drawText(text, 20, y, paint);
            y += 45;
        }
        if (!TextUtils.isEmpty(idCard.getIdentityPic())) {
            byte[] photo = Base64.decode(idCard.getIdentityPic(), Base64.DEFAULT);
            // A photo that does not decode is left out, and the text is still drawn.
            Bitmap head = BitmapFactory.decodeByteArray(photo, 0, photo.length);
            if (head != null) {
                canvas.drawBitmap(Bitmap.createScaledBitmap(head, 102, 126, true), WIDTH - 122, 30, paint);
            }
        }

        // The back side starts at y = 290, below the front and the gap.
        int top = HEIGHT + 20;
        canvas.drawText("中华人民共和国", 150, top + 60, paint);
        canvas.drawText("居民身份证", 165, top + 100, paint);
        canvas.drawText("签发机关  " + idCard.getCertOrg(), 40, top + 200, paint);
        canvas.drawText("有效期限  " + idCard.getEffDate() + "-" + idCard.getExpDate(), 40, top + 240, paint);
        return FormatUtils.bitmap2Base64(bitmap);
    }
}
