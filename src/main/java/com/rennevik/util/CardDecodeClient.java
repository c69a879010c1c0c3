/*
 * Sends an image to a card-decoding HTTP service and turns the reply back into a Bitmap.
 * decodeCard Base64-encodes the bytes, URL-encodes them into a form body "base64=...", and posts
 * it through fetchContent to port 8090 of the host held in serverHost. The reply text is
 * Base64-decoded into image bytes. Because serverHost is shared static state, setServerHost must
 * run before decodeCard for a request to target another host. Errors are printed and end as a null
 * Bitmap rather than an exception.
 */
package com.rennevik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 证件解码接口封装
 */
public class CardDecodeClient {
    /**
     * Holds only the host part; decodeCard adds the scheme, the port 8090 and the path. It is
     * shared by all callers, so a change made through setServerHost applies to every later
     * request.
     */
    private static String serverHost = "203.0.113.10";

    public static void setServerHost(String host) {
        serverHost = host;
    }

    /**
     * 证件解码
     */
    public static Bitmap decodeCard(byte[] imgBytes) {
        try {
            String photo_hex = Base64.encodeToString(imgBytes, Base64.NO_WRAP);
            // Base64 output can contain '+', '/' and '=', which a form-urlencoded body would
            // misread ('+' as a space), so the text is percent-encoded first.
            photo_hex = URLEncoder.encode(photo_hex, "UTF-8");
            String resp = fetchContent("http://" + serverHost + ":8090/CardDecode/card/decode", null, "base64=" + photo_hex);
            // fetchContent joins reply lines without newlines, so NO_WRAP decoding sees one
            // continuous Base64 string. An empty reply gives no decodable image.
            byte[] bytes = Base64.decode(resp, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keys "redirect", "ConnectTimeout" and "ReadTimeout" in prop set connection options instead
     * of headers, and every other key becomes a request header. On any exception the method
     * returns whatever text was read so far, usually an empty string.
     */
    private static String fetchContent(String urlString, Map<String, String> prop, String body) {
        String ret = "";
        URL url = null;
        HttpURLConnection uc = null;
        InputStream inStream = null;
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer("");
        long start = System.currentTimeMillis();
        try {
            url = new URL(urlString);
            uc = (HttpURLConnection) url.openConnection();
            uc.setConnectTimeout(10 * 1000);
            uc.setReadTimeout(20 * 1000);
            uc.addRequestProperty("Accept", "*/*");
            uc.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:55.0) Gecko/20100101 Firefox/55.0");
            uc.addRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Redirects stay off unless prop contains the key "redirect", whatever its value.
            uc.setInstanceFollowRedirects(false);
            if (prop != null && prop.keySet().size() > 0) {
                Iterator<Map.Entry<String, String>> it = prop.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if ("redirect".equals(key)) {
                        uc.setInstanceFollowRedirects(true);
                    } else if ("ConnectTimeout".equals(key)) {
                        // Values are milliseconds. A non-numeric value throws
                        // NumberFormatException, which the catch below turns into an empty result.
                        uc.setConnectTimeout(Integer.parseInt(value));
                    } else if ("ReadTimeout".equals(key)) {
                        uc.setReadTimeout(Integer.parseInt(value));
                    } else {
                        uc.setRequestProperty(key, value);
                    }
                }
            }
            if (body != null) {
                // Enabling output before writing makes the request a POST. The body is written
                // before connect() because getOutputStream opens the connection itself.
                uc.setDoOutput(true);
                uc.getOutputStream().write(body.getBytes("UTF-8"));
            }
            uc.connect();
            String encoding = uc.getContentEncoding();
            inStream = uc.getInputStream();
            // The gzip body is unwrapped here only when Content-Encoding names gzip.
            if (encoding != null && encoding.contains("gzip")) {
                inStream = new GZIPInputStream(inStream);
            }
            reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
            String line = "";
            // readLine drops line terminators, so a multi-line reply comes back as one
            // concatenated string.
            while ((line = reader.readLine()) != null)
                buffer.append(line);
            Log.d("decode", "请求耗时：" + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (uc != null) {
                    uc.disconnect();
                }
                if (reader != null) {
                    reader.close();
                }
                if (inStream != null) {
                    inStream.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        ret = buffer.toString();
        return ret;
    }
}
