/*
 * Stores each value in its own file under the app cache directory, named by the decimal hashCode
 * of the key. Each file starts with an 8-byte deadline in epoch milliseconds, or -1 for no expiry,
 * followed by the raw value bytes. getAsBinary reads the deadline, copies the rest, and deletes
 * the file once the deadline has passed.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地缓存:每个 key 一个文件(应用缓存目录下 ACache/),可设置保存时间(秒)
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    /** 保存字符串,saveTime 秒后过期 */
    public void put(String key, String value, int saveTime) {
        // 1000L makes the multiply a long, so e.g. a saveTime of 3600 s gives a deadline 3600000
        // ms after now without int overflow.
        write(key, System.currentTimeMillis() + saveTime * 1000L, value.getBytes());
    }

    /** 保存二进制数据,不过期 */
    public void put(String key, byte[] value) {
        write(key, -1, value);
    }

    public String getAsString(String key) {
        byte[] data = getAsBinary(key);
        // Both directions use the platform default charset, getBytes in put and new String here.
        return data == null ? null : new String(data);
    }

    /** 读取数据,不存在或已过期时返回 null */
    public byte[] getAsBinary(String key) {
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            long deadline = in.readLong();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            in.close();
            // The whole file is read before the expiry check, and an expired entry is removed only
            // when it is read.
            if (deadline != -1 && System.currentTimeMillis() > deadline) {
                file.delete();
                return null;
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void write(String key, long deadline, byte[] value) {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode()))));
            out.writeLong(deadline);
            out.write(value);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
