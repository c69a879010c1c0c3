/*
 * Computes MD5 digests as 32-digit lowercase hex strings, either for one file or for each file in
 * a directory keyed by its path. getDirMD5 builds on getFileMD5 and leaves out anything for which
 * getFileMD5 gives null.
 */
package com.dalralin.jilin.electronsgin.utils;

import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * Hashes in 1 KB chunks and returns null for anything that is not a regular file, or on any
     * read error. Signum 1 and %032x keep the value unsigned and zero-padded to 32 digits.
     */
    @Nullable
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }

        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;

        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

    /**
     * Returns null when Path is not a directory; otherwise it maps each file's path to its digest.
     * With isRecursive false, subdirectories get null from getFileMD5 and are left out. With
     * isRecursive true, their maps are merged in, and the recursive call is made only on
     * directories, so it never returns null.
     */
    @Nullable
    public static Map<String, String> getDirMD5(File Path, boolean isRecursive) {
        if (!Path.isDirectory()) {
            return null;
        }

        Map<String, String> map = new HashMap<>();
        File[] files = Path.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 递归获取目录中文件hash
            if (files[i].isDirectory() && isRecursive) {
                map.putAll(getDirMD5(files[i], isRecursive));
            } else {
                String md5 = getFileMD5(files[i]);
                if (md5 != null) {
                    map.put(files[i].getPath(), md5);
                }
            }
        }
        return map;
    }
}
