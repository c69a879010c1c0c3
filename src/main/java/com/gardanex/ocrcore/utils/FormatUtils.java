/*
 * Static helpers that turn ID-card data into flat XML or JSON request strings, and move images
 * between raw bytes, Bitmap, Base64 text and files. Each XML builder opens a req root with
 * getStart, appends one escaped element per field through brnd, and closes the root with getEnd,
 * so the element order is exactly the call order. Image data flows from Bytes2Bimap, which decodes
 * and halves a picture, to an optional executor task that gets a path from getSavePath and writes
 * it with savePic. There are no fields, so the methods share no state and need no call order.
 */
package com.gardanex.ocrcore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dalralin.jilin.electronsgin.model.FastOCR;
import com.google.gson.JsonObject;
import com.gardanex.ocrcore.IDCardInfo;
import com.gardanex.ocrcore.bean.NfcResultBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;

public class FormatUtils {

    /**
     * 获取当前的年月日
     *
     * @return 当前的年月日
     */
    public static long getCurrentYMD() {
        // Builds the current local date as a yyyyMMdd number from the default-time-zone Calendar.
        Calendar mCal = Calendar.getInstance();
        String year = mCal.get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        String month = (mCal.get(Calendar.MONTH) + 1) + "";
        String day = mCal.get(Calendar.DAY_OF_MONTH) + "";

        // Month and day are padded to two digits, so month 3 and day 5 become "03" and "05"; the
        // number then always has eight digits and sorts in date order when compared as a long.
        String currentTime = year + (month.length() < 2 ? "0" + month : month)
                + (day.length() < 2 ? "0" + day : day);

        Long time = Long.parseLong(currentTime);
        Log.e("FormatUtils", "time = " + time);
        return time;
    }


    /**
     * Returns an absolute path to a file in a savepic folder, creating the folder and an empty
     * file if needed, or "" when external storage is not mounted.
     */
    public static String getSavePath(String picName) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //获取保存目录
            File sdDir = new File("/sdcard/", "savepic");
            //如果文件路径不存在，创建文件夹
            if (!sdDir.exists()) {
                sdDir.mkdirs();
            }
            // An existing file with the same name is reused and later overwritten by savePic.
            File targetFile = new File(sdDir.getAbsolutePath(), picName);
            if (!targetFile.exists()) {
                try {
                    // A failure to create the file is only printed; the path is still returned,
                    // and savePic then reports its own error when opening it.
                    targetFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return targetFile.getAbsolutePath();
        } else return "";
    }

    /**
     * 根据身份证信息生成xml数据
     */
    public static String createXML(IDCardInfo idCardInfo, String phone, String sysAccept) {
        // A null card yields an empty string instead of an empty req element.
        if (idCardInfo == null) return "";
        // Unlike the other XML builders, this one writes no XML declaration before the root.
        StringBuffer builder = new StringBuffer();
        String start = getStart("req");
        builder.append(start);
        brnd(builder, "id_iccid", idCardInfo.getIdNumber());
        brnd(builder, "name", idCardInfo.getName());
        brnd(builder, "sex", idCardInfo.getGender());
        brnd(builder, "people", idCardInfo.getPeople());
        // The three birth parts are joined with + and written as one element with no separator.
        brnd(builder, "birthday", idCardInfo.getBirthYear() + idCardInfo.getBirthMonth() + idCardInfo.getBirthDay());
        brnd(builder, "address", idCardInfo.getAddress());
        brnd(builder, "qrgans", idCardInfo.getAuthority());
        brnd(builder, "valid_term", idCardInfo.getValidDate());
        brnd(builder, "phone_no", phone);
        brnd(builder, "sys_accept", sysAccept);
        String end = getEnd("req");
        builder.append(end);
        return builder.toString();
    }

    /**
     * 根据工号生成xml数据
     */
    public static String noXML(String phone) {
        // Declaration first, then the req root with the single login_no element.
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        StringBuffer builder = new StringBuffer(text);
        String start = getStart("req");
        builder.append(start);
        brnd(builder, "login_no", phone);
        String end = getEnd("req");
        builder.append(end);
        return builder.toString();
    }

    /**
     * 根据工号和照片生成xml数据
     */
    public static String noXML(String phone, String prcnamer) {
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        StringBuffer builder = new StringBuffer(text);
        String start = getStart("req");
        builder.append(start);
        brnd(builder, "login_no", phone);
        brnd(builder, "prcnamer", prcnamer);
        String end = getEnd("req");
        builder.append(end);
        return builder.toString();
    }

    /**
     * Unlike createXML, there is no null guard here, so nfcResultBean must be non-null or a
     * NullPointerException is thrown by the first getter.
     */
    public static String noXML(String phone, NfcResultBean nfcResultBean, String prcnamer) {
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        StringBuffer builder = new StringBuffer(text);
        String start = getStart("req");
        builder.append(start);
        brnd(builder, "login_no", phone);
        brnd(builder, "id_iccid", nfcResultBean.getCertNumber());
        brnd(builder, "cust_name", nfcResultBean.getPartyName());
        brnd(builder, "sex", nfcResultBean.getGender());
        brnd(builder, "id_address", nfcResultBean.getCertAddress());
        brnd(builder, "valid_term", nfcResultBean.getValid_term());
        brnd(builder, "prcnamet", nfcResultBean.getPrcnamet());

        brnd(builder, "prcnamer", prcnamer);
        String end = getEnd("req");
        builder.append(end);
        return builder.toString();
    }


    /**
     * 根据身份证信息生成xml数据
     */
    public static String createXML(NfcResultBean nfcResultBean, String phone, String sysAccept, String loginNo, String opCode) {
        // Null bean gives "", letting callers test for emptiness rather than catch exceptions.
        if (nfcResultBean == null) return "";
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        StringBuffer builder = new StringBuffer(text);
        String start = getStart("req");
        builder.append(start);
        brnd(builder, "id_iccid", nfcResultBean.getCertNumber());
        brnd(builder, "name", nfcResultBean.getPartyName());
        // The gender text getter is used here, while the noXML overload with a bean uses getGender
        // for the same sex element.
        brnd(builder, "sex", nfcResultBean.getGenderText());
        brnd(builder, "people", nfcResultBean.getNation());
        brnd(builder, "birthday", nfcResultBean.getBornDay());
        brnd(builder, "id_address", nfcResultBean.getCertAddress());
        brnd(builder, "qrgans", nfcResultBean.getCertOrg());
        brnd(builder, "valid_term", nfcResultBean.getValid_term());
        brnd(builder, "phone_no", phone);
        brnd(builder, "sys_accept", sysAccept);
        brnd(builder, "prcnamet", nfcResultBean.getPrcnamet());
        brnd(builder, "prcnamer", nfcResultBean.getPrcnamer());
        brnd(builder, "prcnamem", nfcResultBean.getPrcnamem());

        brnd(builder, "login_no", loginNo);
        brnd(builder, "op_code", opCode);
        String end = getEnd("req");
        builder.append(end);
        return builder.toString();
    }

    /**
     * 根据身份证信息生成xml数据
     */
    public static String createXML(NfcResultBean nfcResultBean, String phone, String sysAccept, String loginNo, String opCode, String callSource) {
        // Same elements and order as the five-argument overload, with call_source added last.
        if (nfcResultBean == null) return "";
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        StringBuffer builder = new StringBuffer(text);
        String start = getStart("req");
        builder.append(start);
        brnd(builder, "id_iccid", nfcResultBean.getCertNumber());
        brnd(builder, "name", nfcResultBean.getPartyName());
        brnd(builder, "sex", nfcResultBean.getGenderText());
        brnd(builder, "people", nfcResultBean.getNation());
        brnd(builder, "birthday", nfcResultBean.getBornDay());
        brnd(builder, "id_address", nfcResultBean.getCertAddress());
        brnd(builder, "qrgans", nfcResultBean.getCertOrg());
        brnd(builder, "valid_term", nfcResultBean.getValid_term());
        brnd(builder, "phone_no", phone);
        brnd(builder, "sys_accept", sysAccept);
        brnd(builder, "prcnamet", nfcResultBean.getPrcnamet());
        brnd(builder, "prcnamer", nfcResultBean.getPrcnamer());
        brnd(builder, "prcnamem", nfcResultBean.getPrcnamem());

        brnd(builder, "login_no", loginNo);
        brnd(builder, "op_code", opCode);

        // Appended after op_code, so a receiver that reads by position sees the shared fields
        // unchanged.
        brnd(builder, "call_source", callSource);

        String end = getEnd("req");
        builder.append(end);
        return builder.toString();
    }


    /**
     * 根据身份证信息生成xml数据
     */
    public static String createFastOcrXML(FastOCR fastOCR) {
        if (fastOCR == null) return "";
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        StringBuffer builder = new StringBuffer(text);
        String start = getStart("req");
        builder.append(start);

        // Fields are read directly from the FastOCR object; any null field becomes the text "null"
        // through brnd.
        brnd(builder, "login_no", fastOCR.login_no);
        brnd(builder, "id_iccid", fastOCR.id_iccd);
        brnd(builder, "cust_name", fastOCR.cust_name);
        brnd(builder, "id_address", fastOCR.id_address);
        brnd(builder, "phone_no", fastOCR.phone_no);
        brnd(builder, "op_code", fastOCR.op_code);
        brnd(builder, "login_accept", fastOCR.login_accept);
        brnd(builder, "prcnamer", fastOCR.prcnamer);

        String end = getEnd("req");
        builder.append(end);
        return builder.toString();
    }


    /**
     * Builds the same req layout with a reduced field set, ending with login_no.
     */
    public static String createStopXML(NfcResultBean nfcResultBean, String loginNo) {
        if (nfcResultBean == null) return "";
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        StringBuffer builder = new StringBuffer(text);
        String start = getStart("req");
        builder.append(start);
        brnd(builder, "id_iccid", nfcResultBean.getCertNumber());
        brnd(builder, "cust_name", nfcResultBean.getPartyName());
        brnd(builder, "sex", nfcResultBean.getGenderText());
        brnd(builder, "id_address", nfcResultBean.getCertAddress());
        brnd(builder, "valid_term", nfcResultBean.getValid_term());
        brnd(builder, "prcnamet", nfcResultBean.getPrcnamet());
        brnd(builder, "prcnamer", nfcResultBean.getPrcnamer());

        //增加登陆工号
        brnd(builder, "login_no", loginNo);

        String end = getEnd("req");
        builder.append(end);
        return builder.toString();
    }


    /**
     * Produces {"cust_info":{...}} with nine string properties; there is no null check, so
     * nfcResultBean must be non-null.
     */
    public static String createJsonResult(NfcResultBean nfcResultBean) {
        JsonObject jsonObject = new JsonObject();
        JsonObject custInfo = new JsonObject();
        custInfo.addProperty("id_iccid", nfcResultBean.getCertNumber());
        custInfo.addProperty("name", nfcResultBean.getPartyName());
        custInfo.addProperty("sex", nfcResultBean.getGenderText());
        custInfo.addProperty("people", nfcResultBean.getNation());
        custInfo.addProperty("birthday", nfcResultBean.getBornDay());
        custInfo.addProperty("cert_address", nfcResultBean.getCertAddress());
        custInfo.addProperty("cert_crg", nfcResultBean.getCertOrg());
        custInfo.addProperty("eff_date", nfcResultBean.getEffDate());
        custInfo.addProperty("exp_date", nfcResultBean.getExpDate());

        jsonObject.add("cust_info", custInfo);
        return jsonObject.toString();
    }


    /**
     * 根据标签生成一个XML节点
     *
     * @param builder xml字符串
     * @param tag     标签
     * @param value   值
     */
    private static void brnd(StringBuffer builder, String tag, String value) {
        // The tag text is inserted verbatim and must already be a valid element name.
        builder.append(getStart(tag));
        // String.valueOf turns a null value into the text "null" rather than an empty element, and
        // htmlEncode escapes markup characters, so a value "A&B" under tag name is written as
        // <name>A&amp;B</name>.
        builder.append(TextUtils.htmlEncode(String.valueOf(value)));
        builder.append(getEnd(tag));
    }

    private static String getStart(String tag) {
        return "<" + tag + ">";
    }

    private static String getEnd(String tag) {
        return "</" + tag + ">";
    }


    /**
     * Decodes Base64 text to an image; any decoding exception is caught and null returned, and
     * BitmapFactory also returns null when the bytes are not an image.
     */
    public static Bitmap StringToPic(String picString) {
        Bitmap bitmap = null;
        try {
            //base64字符串转字节
            byte[] bitmapArray = Base64.decode(picString, Base64.DEFAULT);
            //字节转bitmap
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The array must be non-null and hold a decodable image; an empty array returns null without
     * decoding.
     */
    public static Bitmap Bytes2Bimap(byte[] b, final String picName, final ExecutorService executorService) {
        Log.e("FormatUtils", "bitmap size = " + b.length);
        if (b.length != 0) {
            final Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            Matrix matrix = new Matrix();
            // Halves both dimensions, so a 2000 by 1000 picture becomes 1000 by 500, a quarter of
            // the pixels.
            matrix.setScale(0.5f, 0.5f);
            final Bitmap scale_bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Integer division rounds the logged megabyte size down, so bitmaps under 1 MB log as
            // 0.
            Log.e("wechat", "压缩后图片的大小" + (scale_bitmap.getByteCount() / 1024 / 1024) + "M宽度为"
                    + scale_bitmap.getWidth() + "高度为" + scale_bitmap.getHeight());

            // Saving is asynchronous and happens only when an executor is supplied; the returned
            // bitmap is the same object the task compresses, so the caller must not recycle it
            // before that task runs.
            if (executorService != null) {
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        // When storage is not mounted, getSavePath returns "" and savePic returns
                        // without writing.
                        savePic(getSavePath(picName + ".png"), scale_bitmap);
                    }
                });
            }
            return scale_bitmap;
        }
        return null;
    }


    public static void savePic(String filePath, Bitmap bitmap) {
        // A null bitmap or empty path returns silently, which also covers the "" path for
        // unmounted storage.
        if (bitmap == null) {
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        ByteArrayOutputStream baos = null;

        // Compression starts at quality 80 and only goes down from there.
        int quality = 80;
        baos = new ByteArrayOutputStream();
        //质量压缩方法，按quality%压缩，把压缩后的数据存放到baos中 (0-100)
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size in whole kilobytes by integer division, so 307199 bytes counts as 299 KB and
        // already passes the 300 KB limit.
        long length = baos.toByteArray().length / 1024;
        Log.e("wechat", "picSize = " + length);
        // Each pass re-encodes from the original bitmap ten points lower; for sizes of 450 KB at
        // 80, 320 KB at 70 and 280 KB at 60, the loop stops and the file is written at quality 60.
        while (length > 300) {    //循环判断如果压缩后图片是否大于300kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            quality -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//按quality%压缩，把压缩后的数据存放到baos中
            length = baos.toByteArray().length / 1024;
        }
        Log.e("wechat", "压缩后图片的质量" + (bitmap.getByteCount() / 1024 / 1024) + "M宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());

        // Errors while opening or writing the file are printed, not thrown, so the caller cannot
        // tell whether the file was written.
        File file = new File(filePath);
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            try {
                out.write(baos.toByteArray());
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the bitmap as JPEG at full quality; DEFAULT Base64 breaks the text into lines, and
     * any exception, such as a null bitmap, gives "".
     */
    public static String bitmap2Base64(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            byte[] bytes = baos.toByteArray();
            Log.e("wechat", "bitmap2Base64 = " + (bytes.length) + "M宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());

            return new String(Base64.encode(bytes, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("FormatUtils", "bitmap 转 base64 失败");
            return "";
        }
    }

    public static String bitmap2Base64_no_wrap(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            byte[] bytes = baos.toByteArray();
            Log.e("wechat", "bitmap2Base64 = " + (bytes.length) + "M宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());

            // NO_WRAP keeps the Base64 text on one line, which is the only difference from
            // bitmap2Base64.
            return new String(Base64.encode(bytes, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("FormatUtils", "bitmap 转 base64 失败");
            return "";
        }
    }

}
