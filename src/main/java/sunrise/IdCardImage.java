/*
 * Renders a filled-in identity card as two JPEG images from an IdentityCardZ record. generate
 * copies the record into the instance fields through loadCard. drawFront and drawBack each load a
 * template image from the app assets and paint those fields onto it at fixed pixel positions. The
 * results are written to a temp folder on external storage, and callers get a Result holding both
 * files or an error status carrying the exception message.
 */
package sunrise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.result.Result;
import com.renletro.result.ResultStatus;
import com.renletro.util.IdGenerator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IdCardImage {

    private Activity activity;
    /**
     * Raw photo bytes; drawFront hands them to IDImageUtil.dealIDImage to get the bitmap it pastes
     * onto the front.
     */
    private byte[] avatar;
    private String cardName;
    private String sex;
    private String ethnicity;
    private String birth;
    private String address;
    private String cardNo;
    private String authority;

    /**
     * Validity dates cut from the card period by loadCard; drawBack rewrites eight-digit values in
     * place into dotted form.
     */
    private String validStart;
    private String validEnd;

    public IdCardImage(Activity activity) {
        this.activity = activity;
    }

    // 绘制身份证正面
    private Bitmap drawFront() throws Exception {
        Bitmap srcBitmap = BitmapFactory.decodeStream(activity.getResources().getAssets().open("on.jpg"));
        // Decoded asset bitmaps are immutable and a Canvas needs a mutable bitmap, so drawing
        // happens on a mutable ARGB_8888 copy.
        srcBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);

        Bitmap bmp = IDImageUtil.dealIDImage(avatar);

        Canvas canvas = new Canvas(srcBitmap);
        Paint paint = new Paint();

        paint.setTextSize(43);
        canvas.drawText(cardName, 187, 119, paint);
        paint.setTextSize(34);
        canvas.drawText(sex, 187, 193, paint);
        canvas.drawText(ethnicity, 375, 193, paint);
        // Wraps the address at 11 characters per line, up to three lines; a 30-character address
        // prints as characters 0–10, 11–21 and 22–29, the last line taking all the rest.
        if (address.length() > 22) {
            canvas.drawText(address.substring(0, 11), 187, 340, paint);
            canvas.drawText(address.substring(11, 22), 187, 388, paint);
            canvas.drawText(address.substring(22), 187, 428, paint);
        } else if (address.length() > 11) {
            canvas.drawText(address.substring(0, 11), 187, 340, paint);
            canvas.drawText(address.substring(11), 187, 388, paint);
        } else {
            canvas.drawText(address, 187, 340, paint);
        }

        String year, month, day;
        // Year, month and day come from the birth field when it is eight digits or uses the 年/月/日
        // markers, e.g. 1990年1月2日 gives 1990, 1, 2; otherwise characters 6–13 of the card number
        // are read as YYYYMMDD.
        if (IdGenerator.isEmpty(birth)) {
            year = cardNo.substring(6, 10);
            month = cardNo.substring(10, 12);
            day = cardNo.substring(12, 14);
        } else {
            if (birth.length() == 8) {
                year = birth.substring(0, 4);
                month = birth.substring(4, 6);
                day = birth.substring(6);
            } else if (birth.indexOf("年") != -1) {
                year = birth.substring(0, birth.indexOf("年"));
                month = birth.substring(birth.indexOf("年") + 1, birth.indexOf("月"));
                day = birth.substring(birth.indexOf("月") + 1, birth.indexOf("日"));

            } else {
                year = cardNo.substring(6, 10);
                month = cardNo.substring(10, 12);
                day = cardNo.substring(12, 14);
            }
        }
        paint.setTextSize(37);
        canvas.drawText(year, 187, 266, paint);
        canvas.drawText(month, 330, 266, paint);
        canvas.drawText(day, 415, 266, paint);

        paint.setTextSize(45);
        canvas.drawText(cardNo, 330, 525, paint);

        Matrix matrix = new Matrix();
        matrix.setScale(600, 85, 290, 356);
        // Scales the photo's 290x356 area by exactly three into an 870x1068 box whose corner is at
        // 600,85; the draw filter smooths the enlarged pixels, and a null photo is simply left
        // out.
        Rect src = new Rect(0, 0, 290, 356);
        Rect dest = new Rect(600, 85, 1470, 1153);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        if (bmp != null)
            canvas.drawBitmap(bmp, src, dest, paint);

        return srcBitmap;
    }

    // 绘制身份证反面
    private Bitmap drawBack() throws Exception {
        Bitmap srcBitmap = BitmapFactory.decodeStream(activity.getResources().getAssets().open("off.jpg"));
        srcBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(srcBitmap);

        Paint paint = new Paint();
        paint.setTextSize(33);
        canvas.drawText(authority, 405, 457, paint);
        // Eight-digit dates such as 20200101 become 2020.01.01, so the line reads
        // 2020.01.01-2030.01.01; any other value prints unchanged.
        if (validStart.length() == 8)
            validStart = validStart.substring(0, 4) + "." + validStart.substring(4, 6) + "." + validStart.substring(6);
        if (validEnd.length() == 8)
            validEnd = validEnd.substring(0, 4) + "." + validEnd.substring(4, 6) + "." + validEnd.substring(6);
        paint.setTextSize(32);
        canvas.drawText(validStart + "-" + validEnd, 405, 530, paint);

        return srcBitmap;
    }


    private void loadCard(IdentityCardZ card) {
        cardName = card.name;
        sex = card.sex;
        ethnicity = card.ethnicity.replace("族", "");
        birth = card.birth;
        address = card.address;
        cardNo = card.cardNo;
        authority = card.authority;
        // Expects start, one separator, then end: for 20200101-20300101 (17 characters) start is
        // characters 0–7 and end 9–16; a period shorter than 16 keeps everything from index 9 as
        // the end.
        validStart = card.period.substring(0, 8);
        validEnd = card.period.length() < 16 ? card.period.substring(9, card.period.length()) : card.period.substring(9, 17);
        avatar = card.avatar;
    }

    public Object generate(IdentityCardZ card) {
        // Must run before drawing, since drawFront and drawBack read only the instance fields it
        // sets.
        loadCard(card);

        try {
            // Each call overwrites on.jpg and off.jpg in this folder.
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp/");
            if (!dir.exists())
                dir.mkdirs();
            File imgFront = new File(dir, "on.jpg");
            Bitmap frontBitmap = drawFront();
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFront));
                frontBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            File imgBack = new File(dir, "off.jpg");
            Bitmap backBitmap = drawBack();
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgBack));
                backBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            Map<String, File> map = new HashMap<String, File>();
            map.put("cardon", imgFront);
            map.put("cardoff", imgBack);

            // Status 0 marks success; any failure in loading, drawing or writing is caught below
            // and returned as status -1 with the exception message and no data.
            return new Result(new ResultStatus(0, "生成成功"), map);
        } catch (Exception e) {
            Log.e("IDCardImg", "身份证照片生成报错===========================================");
            return new Result(new ResultStatus(-1, "错误：" + e.getMessage()), null);
        }
    }
}
