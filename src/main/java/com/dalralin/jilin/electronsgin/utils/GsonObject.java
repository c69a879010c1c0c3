/*
 * Wraps Gson to turn objects into JSON and to parse JSON text into a typed object, a typed list or
 * a list of string maps. It also URL-encodes text in UTF-8 or GBK. Parse and encoding exceptions
 * are printed and turned into null or partial results rather than thrown.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonObject {

    public static String toJson(Object obj) {
        Gson gson = new Gson();
        String jsonStr = null;
        try {
            jsonStr = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * Returns null when str cannot be read as JSON for clas.
     */
    public static <T> T getClassInfo(String str, Class<T> clas) {
        Gson gson = new Gson();
        T person = null;
        try {
            person = gson.fromJson(str, clas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return person;
    }

    /**
     * str must be a JSON array, and each element is mapped to clas on its own. If the array itself
     * fails to parse, the result is null. If one element fails, the elements converted before it
     * are returned, and each one is logged.
     */
    public static <T> List<T> getListInfo(String str, Class<T> clas) {
        Gson gson = new Gson();
        List<T> listInfo = null;
        try {
            JsonArray array = new JsonParser().parse(str).getAsJsonArray();
            listInfo = new ArrayList<T>();
            for (int i = 0; i < array.size(); i++) {
                listInfo.add(gson.fromJson(array.get(i), clas));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int size = listInfo == null ? 0 : listInfo.size();
        for (int i = 0; i < size; i++) {
            Log.i("", "" + listInfo.get(i).toString());
        }
        return listInfo;
    }

    /**
     * Unlike getListInfo, this starts with an empty list, so bad input gives an empty or partial
     * list and never null. Each element must be a JSON object whose values can be read as strings.
     */
    public static List<Map<String, String>> getInfoList(String str) {
        List<Map<String, String>> ListInfo = new ArrayList<Map<String, String>>();
        Gson gson = new Gson();
        try {
            JsonParser p = new JsonParser();
            JsonArray e = p.parse(str).getAsJsonArray();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            for (int i = 0; i < e.size(); i++) {
                Map<String, String> json = gson.fromJson(e.get(i), type);
                ListInfo.add(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ListInfo;
    }

    /**
     * Form-style encoding: spaces become "+" and non-ASCII characters become %XX escapes of their
     * UTF-8 bytes, so "a b" gives "a+b".
     */
    public static String URLEncoding(String str) {
        String utf8 = null;
        try {
            utf8 = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return utf8;
    }

    /**
     * Same as URLEncoding but escapes GBK bytes, so a Chinese character gives two %XX pairs
     * instead of three.
     */
    public static String URLGBKEncoding(String str) {
        String utf8 = null;
        try {
            utf8 = URLEncoder.encode(str, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return utf8;
    }
}
