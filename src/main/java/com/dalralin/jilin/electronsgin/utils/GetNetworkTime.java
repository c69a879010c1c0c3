/*
 * Supplies date strings, all formatted with Locale.CHINA. getNetTime asks a web server for the
 * date in its response header and falls back to the device date, giving both as yyyy-MM-dd. The
 * other helpers reformat a date string, give today's date in a Chinese-labelled form, or split
 * today's date into its parts.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GetNetworkTime {
    public static String getNetTime(String webUrl) {
        String nameTime = getWebsiteDatetime(webUrl);
        // A failed request makes getWebsiteDatetime return null, and isEmpty catches that, so the
        // caller still gets the device date.
        if (TextUtils.isEmpty(nameTime)) {
            nameTime = dateName();
        }
        return nameTime;
    }

    /**
     * 取成指定含义的 String
     *
     * @param dataTime
     * @param dataPattern
     */
    public static String StringPattern(String dataTime, String dataPattern, String value) {

        // Parses dataTime with dataPattern and prints it with the pattern in value. For example,
        // the pattern pair yyyy-MM-dd and yyyyMMdd just removes the dashes. Any null argument
        // gives an empty string.
        if (null != dataTime && null != dataPattern && null != value) {

            SimpleDateFormat myFmt = new SimpleDateFormat(dataPattern, Locale.CHINA);
            SimpleDateFormat myFmt2 = new SimpleDateFormat(value, Locale.CHINA);
            Date dateFmt = null;
            try {
                dateFmt = myFmt.parse(dataTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return myFmt2.format(dateFmt);
        }
        return "";
    }

    private static String dateName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String[] getSingleDate() {
        // Calendar.MONTH counts from 0, hence the +1. The parts are not zero-padded, so the third
        // month comes out as "3".
        Calendar calendar = Calendar.getInstance();
        int ye = calendar.get(Calendar.YEAR);
        int mo = calendar.get(Calendar.MONTH);
        int da = calendar.get(Calendar.DAY_OF_MONTH);
        mo = mo + 1;
        String y = ye + "";
        String m = mo + "";
        String d = da + "";

        return new String[]{y, m, d};
    }

    private static String getWebsiteDatetime(String webUrl) {
        try {
            URL url = new URL(webUrl);
            URLConnection uc = url.openConnection();//生成连接对象
            // The connect and read timeouts are 3000 ms each.
            uc.setConnectTimeout(3000);
            uc.setReadTimeout(3000);
            uc.connect(); //发出连接
            // getDate gives the Date header of the response in milliseconds, or 0 when the header
            // is absent.
            long ld = uc.getDate(); //取得网站日期时间

            Date date = new Date(ld);         //转换为标准时间对象

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Log.d("getWebsiteDatetime", "   " + sdf.format(date));
            return sdf.format(date);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
